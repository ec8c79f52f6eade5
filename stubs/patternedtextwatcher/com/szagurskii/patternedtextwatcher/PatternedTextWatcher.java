// Stands in for com.szagurskii.patternedtextwatcher.PatternedTextWatcher (library
// com.szagurskii:patternedtextwatcher, which no registry serves). A small local replacement with only what this
// app uses.
package com.szagurskii.patternedtextwatcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats the text to a pattern as it is typed: each '#' takes one typed character, every other
 * pattern character is inserted by the watcher (only once a typed character follows it), and input
 * beyond the pattern is dropped. With "####-####-####", typing 123456789012 shows 1234-5678-9012.
 */
public class PatternedTextWatcher implements TextWatcher {

    private static final char SLOT = '#';

    private final String pattern;
    private boolean formatting;

    public PatternedTextWatcher(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        // The typed characters: everything except pattern characters standing where the pattern puts them.
        StringBuilder typed = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i < pattern.length() && pattern.charAt(i) != SLOT && pattern.charAt(i) == c) continue;
            typed.append(c);
        }
        StringBuilder formatted = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length() && next < typed.length(); i++) {
            char p = pattern.charAt(i);
            formatted.append(p == SLOT ? typed.charAt(next++) : p);
        }
        if (formatted.toString().contentEquals(s)) return;
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
    }
}
