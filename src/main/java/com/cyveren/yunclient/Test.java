/*
 * Defines an empty main method; running it does nothing at all.
 */
package com.cyveren.yunclient;

public class Test {
    public static void main(String [] arg){
    }
}
