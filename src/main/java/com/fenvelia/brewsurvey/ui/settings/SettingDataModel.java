/*
 * Holds one settings row: a key, a label, an icon resource id and a type string, where each
 * factory fixes the type to "about", "contact" or "simple".
 */
package com.fenvelia.brewsurvey.ui.settings;

public class SettingDataModel {
    public String label, key, type;
    public int iconRes;

    /**
     * Arguments come in the order key, label, icon, type, which differs from the order the fields
     * are declared in.
     */
    public SettingDataModel(String key, String label, int iconRes, String type) {
        this.key = key;
        this.label = label;
        this.iconRes = iconRes;
        this.type = type;
    }

    public static SettingDataModel createAbout(String key, String label, int iconRes) {
        return new SettingDataModel(key, label, iconRes, "about");
    }

    public static SettingDataModel createContact(String key, String label, int iconRes) {
        return new SettingDataModel(key, label, iconRes, "contact");
    }

    public static SettingDataModel createSimple(String key, String label, int iconRes) {
        return new SettingDataModel(key, label, iconRes, "simple");
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }
}
