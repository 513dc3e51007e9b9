/*
 * Plain holder for one store entry: a chain id with the chain name and its discount details text,
 * filled through setters and read back through getters with no checks or conversions.
 */
package com.galletor.app.bean;

public class Stores extends Entity {


    private int chainId;
    private String discountDetails;
    private String chainName;

    public void setChainId(int chainId) {
        this.chainId = chainId;
    }

    public void setDiscountDetails(String discountDetails) {
        this.discountDetails = discountDetails;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    public int getChainId() {
        return this.chainId;
    }

    public String getDiscountDetails() {
        return this.discountDetails;
    }

    public String getChainName() {
        return this.chainName;
    }
}
