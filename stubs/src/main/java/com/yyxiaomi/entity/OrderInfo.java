/* Stand-in for the channel SDK's order (not rebuilt): it keeps what it is given, for the SDK stand-in and tests to read. */
package com.yyxiaomi.entity;

public class OrderInfo {
    public String cpOrderID, goodsName, goodsID, extrasParams, goodsDesc;
    public int count, amount;

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }
}
