/*
 * Wraps a list of code strings so it can be passed between Android components as a Parcelable.
 */
package com.cyveren.yunclient.ui.verification.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BorrowCodesList implements Parcelable {
    private List<String> borrcwcodes;

    public List<String> getBorrcwcodes() {
        return borrcwcodes;
    }

    public void setBorrcwcodes(List<String> borrcwcodes) {
        this.borrcwcodes = borrcwcodes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList writes the count and then each string. A null list is written as -1, and
        // createStringArrayList reads that back as null, so null stays null and an empty list
        // comes back as an empty ArrayList.
        dest.writeStringList(this.borrcwcodes);
    }

    public BorrowCodesList() {
    }

    protected BorrowCodesList(Parcel in) {
        this.borrcwcodes = in.createStringArrayList();
    }

    public static final Parcelable.Creator<BorrowCodesList> CREATOR = new Parcelable.Creator<BorrowCodesList>() {
        @Override
        public BorrowCodesList createFromParcel(Parcel source) {
            return new BorrowCodesList(source);
        }

        @Override
        public BorrowCodesList[] newArray(int size) {
            return new BorrowCodesList[size];
        }
    };
}
