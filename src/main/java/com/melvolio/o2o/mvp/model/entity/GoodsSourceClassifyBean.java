/*
 * Goods-source category made Parcelable, so that lists of it can travel inside Android bundles.
 * The Parcel constructor reads id, name and icon in the same order that writeToParcel writes them.
 * CREATOR is the static hook the platform calls to rebuild single instances and arrays from a
 * parcel.
 */
package com.melvolio.o2o.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 货源分类。GoodsSourceActivity hands each page of eight to a GoodsSourceClassifyFragment as a
 * parcelable list.
 */
@Data
@NoArgsConstructor
public class GoodsSourceClassifyBean implements Parcelable {
    private int id;
    private String name;
    private String icon;

    /**
     * The field order here must match writeToParcel exactly. Reordering either side makes name and
     * icon come back swapped or misread.
     */
    protected GoodsSourceClassifyBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(icon);
    }

    /**
     * The object holds no file descriptors, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsSourceClassifyBean> CREATOR = new Creator<GoodsSourceClassifyBean>() {
        @Override
        public GoodsSourceClassifyBean createFromParcel(Parcel in) {
            return new GoodsSourceClassifyBean(in);
        }

        @Override
        public GoodsSourceClassifyBean[] newArray(int size) {
            return new GoodsSourceClassifyBean[size];
        }
    };
}
