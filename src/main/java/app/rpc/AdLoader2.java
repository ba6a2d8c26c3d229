package app.rpc;

/**
 * A service description, known by its service id.
 */
public class AdLoader2 extends IdStruct {
    public AdLoader2() {
        super("Description", SessionIdField.sidField);
    }
}
