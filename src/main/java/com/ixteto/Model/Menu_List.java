/*
 * Serializable data holder for one menu entry. Main_Cat_Adapter passes it to Select_Code as an
 * Intent extra. It holds a name, an int length, a list of String codes and a list of Integer image
 * values.
 */
package com.ixteto.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class Menu_List implements Serializable{
	String key_name;
	int key_length;
	ArrayList<String> key_code;
	ArrayList<Integer> key_code_image;
	public String getKey_name() {
		return key_name;
	}
	public void setKey_name(String key_name) {
		this.key_name = key_name;
	}
	/**
	 * The int field is returned boxed as Integer, and it reads as 0 if never set.
	 */
	public Integer getKey_length() {
		return key_length;
	}
	public void setKey_length(int key_length) {
		this.key_length = key_length;
	}
	public ArrayList<String> getKey_code() {
		return key_code;
	}
	public void setKey_code(ArrayList<String> key_code) {
		this.key_code = key_code;
	}
	public ArrayList<Integer> getKey_code_image() {
		return key_code_image;
	}
	public void setKey_code_image(ArrayList<Integer> key_code_image) {
		this.key_code_image = key_code_image;
	}

}
