/*
 * Holds a single emoticon icon string together with its column name, and defines equality on that
 * string alone.
 */
package com.fenvelia.brewsurvey.database.entity;

public class Options {
    private String emoticonIcon;

    public interface Columns {
        String EMOTION_ICON = "emoticon_icon";
    }

    public String getEmoticonIcon() {
        return emoticonIcon;
    }

    public void setEmoticonIcon(String emoticonIcon) {
        this.emoticonIcon = emoticonIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
        // Options.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        Options options = (Options) o;
        return emoticonIcon != null? emoticonIcon.equals(options.emoticonIcon): options.emoticonIcon == null;
    }
}
