/*
 * z is created with the object and never replaced; z.x starts null.
 */
package app.rpc;

/**
 * Settings handed to DeviceComponents; z.x is the value it reads.
 */
public class g_2 {
    public final Config z = new Config();

    public static class Config {
        public String x;
    }
}
