// Stand-in for Play Billing 2.x: no store, and it answers unpaid. Only a test's own call registers SKUs
// (BillingClient.registerSku) or marks one paid (BillingClient.markPaid); resetStore() forgets both.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    private static final Map<String, SkuDetails> registeredSkus = new HashMap<>();
    private static final Set<String> paidSkus = new HashSet<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static void registerSku(String sku, String title, String price, long priceAmountMicros) {
        registeredSkus.put(sku, new SkuDetails(sku, title, price, priceAmountMicros));
    }

    public static void markPaid(String sku) {
        paidSkus.add(sku);
    }

    public static void resetStore() {
        registeredSkus.clear();
        paidSkus.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // Builds without any checks. Play Billing 2.x throws IllegalArgumentException from
            // build() when no listener was set or enablePendingPurchases() was not called.
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Always reports OK without binding to any service. The real client can report an error
        // here when billing is unavailable.
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skusList) {
            if (registeredSkus.containsKey(sku)) {
                details.add(registeredSkus.get(sku));
            }
        }
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.skuDetails.getSku();
        if (paidSkus.contains(sku)) {
            List<Purchase> purchases = Collections.singletonList(new Purchase(sku, UUID.randomUUID().toString()));
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases));
        } else {
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        }
        // Always returns OK, even when the flow then reports USER_CANCELED. The real client can
        // return an error code here.
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        mainHandler.post(() -> responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK), params.purchaseToken));
    }
}
