/*
 * Holds a key and a text string with plain getters and setters; @Keep stops code shrinking from
 * removing or renaming them.
 */
package com.evneno.challenge;

import androidx.annotation.Keep;

@Keep
public class CodeOff {
	private String Key;
	private String Text;
	public String getKey(){
		return Key;
	}
	public void setKey(String key){
		this.Key = key;
	}
	public String getText(){
		return Text;
	}
	public void setText(String text){
		this.Text = text;
	}
}
