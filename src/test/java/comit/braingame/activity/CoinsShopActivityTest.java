/*
 * Fills the store with six coin packs and marks only coins_50k as paid. It then checks that the
 * shop cards show each pack's coins and price, and that tapping a card credits coins only for the
 * paid pack.
 */
package comit.braingame.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;

import java.util.Collections;

import comit.braingame.AppTestBase;
import comit.braingame.R;

import static org.junit.Assert.assertEquals;

public class CoinsShopActivityTest extends AppTestBase {

    /**
     * Parallel arrays: index i gives the sku, the coins shown and the price for product i + 1 and
     * card i + 1.
     */
    private static final String[] SKUS = {"coins_10k", "coins_50k", "coins_200k", "coins_500k", "coins_1m", "coins_5m"};
    private static final String[] COINS = {"10000", "50000", "200000", "500000", "1000000", "5000000"};
    private static final String[] PRICES = {"€1.49", "€2.99", "€7.99", "€14.99", "€22.99", "€49.99"};

    @Test
    public void shopOffersTheStorePacksAndCreditsOnlyAPaidPurchase() {
        for (int i = 0; i < SKUS.length; i++) {
            await(ref("general/google_store/in_app_products/product" + (i + 1)).set(Collections.singletonMap("sku", SKUS[i])));
            // Each sku is both stored as a Firestore product document and registered with
            // BillingClient, with a title built from its coins.
            BillingClient.registerSku(SKUS[i], COINS[i] + " (Brain Match)", PRICES[i], 1_000_000L * (i + 1));
        }
        BillingClient.markPaid("coins_50k");
        MainActivity main = mainAsGuest();

        Activity shop = click(main, R.id.coinsContainerVG);
        assertEquals(CoinsShopActivity.class, shop.getClass());
        int[] cards = {R.id.bayCoinsCard1, R.id.bayCoinsCard2, R.id.bayCoinsCard3,
                R.id.bayCoinsCard4, R.id.bayCoinsCard5, R.id.bayCoinsCard6};
        for (int i = 0; i < cards.length; i++) {
            View card = shop.findViewById(cards[i]);
            assertEquals(COINS[i], ((TextView) card.findViewById(R.id.bottomCoinsValueTV)).getText().toString());
            assertEquals(PRICES[i], ((TextView) card.findViewById(R.id.priceValueTV)).getText().toString());
        }

        click(shop, R.id.bayCoinsCard3);
        // Card 3 is coins_200k, which was never marked paid, so the coins stay at the guest's
        // 4000.
        assertEquals(4000L, doc("users/" + uid()).get("coins"));
        click(shop, R.id.bayCoinsCard2);
        // Card 2 is the paid coins_50k, which adds exactly 50000.
        assertEquals(4000L + 50000L, doc("users/" + uid()).get("coins"));
    }
}
