// Stand-in for Tencent MTA analytics (not served): its start failure.
package com.tencent.stat;

public class MtaSDkException extends Exception {
}
