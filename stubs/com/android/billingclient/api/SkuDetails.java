// Stand-in for Play Billing's SKU details.
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;
    private final String title;
    private final String price;
    private final long priceAmountMicros;

    SkuDetails(String sku, String title, String price, long priceAmountMicros) {
        this.sku = sku;
        this.title = title;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    /** No introductory discount here, so the original price is the price. */
    public long getOriginalPriceAmountMicros() {
        return priceAmountMicros;
    }
}
