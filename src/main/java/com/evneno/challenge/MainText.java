/*
 * Plain key and text holder, kept whole by @Keep so that code shrinking does not rename or remove
 * its members.
 */
package com.evneno.challenge;

import androidx.annotation.Keep;

@Keep
public class MainText {

    private String Key;
    private String Text;

    public String getKey() { return Key; }

    public void setKey(String Key) { this.Key = Key; }

    public String getText() { return Text; }

    public void setText(String Text) { this.Text = Text; }
}
