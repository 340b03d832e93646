// Stand-in for the swipe library's Attributes: how many rows of a list may stay open at once.
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode { Single, Multiple }
}
