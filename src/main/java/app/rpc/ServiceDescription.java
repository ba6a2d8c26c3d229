/*
 * An IdStruct named Description, whose id uses SessionIdField.sidField.
 */
package app.rpc;

/**
 * A service description, known by its service id.
 */
public class ServiceDescription extends IdStruct {
    public ServiceDescription() {
        super("Description", SessionIdField.sidField);
    }
}
