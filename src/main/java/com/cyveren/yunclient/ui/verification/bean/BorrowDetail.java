package com.cyveren.yunclient.ui.verification.bean;

/**
 * Loan detail answer of copy/selectDetail; nothing reads its members.
 */
public class BorrowDetail {
}
