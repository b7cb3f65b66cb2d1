/*
 * Holds a key and a text string through plain getters and setters; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.evneno.challenge;

import androidx.annotation.Keep;

@Keep
public class Version {
    private String Key;
    private String Text;

    public String getKey() {
        return Key;
    }

    public String getText() {
        return Text;
    }

    public void setKey(String firsttext) {
        this.Key = firsttext;
    }

    public void setText(String secondtext) {
        this.Text = secondtext;
    }


}
