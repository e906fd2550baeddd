/*
 * Gson model for a bank-list reply: "response" wraps an object whose "banks" array holds Container
 * entries. zBanks is a separate flat list with no JSON key, filled only through setzBanks.
 */
package com.zomato.library.payments.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ZBankArrayResponse implements Serializable {
    @SerializedName("banks")
    @Expose
    public ArrayList<ZBank.Container> zBankContainers;
    public ArrayList<ZBank> zBanks;

    public ArrayList<ZBank.Container> getzBankContainers() {
        return this.zBankContainers;
    }

    public void setzBankContainers(ArrayList<ZBank.Container> zBankContainers) {
        this.zBankContainers = zBankContainers;
    }

    public void setzBanks(ArrayList<ZBank> zBanks) {
        this.zBanks = zBanks;
    }

    public ArrayList<ZBank> getzBanks() {
        return this.zBanks;
    }

    public static class ZBankArrayResponseContainer implements Serializable {
        @SerializedName("response")
        @Expose
        public ZBankArrayResponse zBankArray = new ZBankArrayResponse();

        public ZBankArrayResponse getzBankArray() {
            return this.zBankArray;
        }

        public void setzBankArray(ZBankArrayResponse zBankArray) {
            this.zBankArray = zBankArray;
        }
    }
}
