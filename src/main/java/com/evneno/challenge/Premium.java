/*
 * Plain holder for a text and a key; @Keep stops shrinking tools from removing or renaming its
 * members.
 */
package com.evneno.challenge;

import androidx.annotation.Keep;

@Keep
public class Premium {
    private String Text;
    private String Key;

    public String getText() {
        return Text;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(final String key) {
        this.Key = key;
    }

    public void setText(final String text) {
        Text = text;
    }


}
