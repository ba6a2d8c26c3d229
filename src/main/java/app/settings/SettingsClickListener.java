package app.settings;

/**
 * A struct's name as written at its start; the version argument is not kept.
 */
public class SettingsClickListener {
    public final String name;

    public SettingsClickListener(String name, int version) {
        this.name = name;
    }
}
