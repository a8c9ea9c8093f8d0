/*
 * Holds one label's name plus text, background and stroke color strings.
 */
package com.dralenor.hunrenyuan.View.CascadeFlow;

public class GameLabel {
    public String name;

    public String textColor;

    public String backgroudColor;

    public String strokeColor;
}
