/*
 * Sells coin packs through Google Play Billing. The activity connects a BillingClient and gets the
 * product SKU ids, from a fixed test list in debug builds or from a Firestore collection
 * otherwise. It then queries their SkuDetails and fills six coin cards with price, coin amount and
 * saving. Tapping a card records its position and starts the Play purchase flow, and Play reports
 * back through onPurchasesUpdated, which consumes each completed purchase and pushes the matching
 * coin amount into CoinsContainerViewModel. Card i, skuDetailsList[i] and coinsValues[i] describe
 * the same pack, so both lists must be filled and aligned before any card is clicked or any
 * purchase is handled.
 */
package comit.braingame.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot

import comit.braingame.BuildConfig
import comit.braingame.R
import comit.braingame.customView.BayCoinsCardView
import comit.braingame.general.MainHeaderFragment
import comit.braingame.liveData.CoinsContainer
import comit.braingame.liveData.CoinsContainerViewModel
import comit.braingame.model.InAppProduct
import comit.braingame.sound.SoundUtils

import java.math.RoundingMode

/**
 * Registered as the billing client's PurchasesUpdatedListener, so the results of every launched
 * purchase flow arrive in onPurchasesUpdated on this instance.
 */
class CoinsShopActivity : BaseActivity(), PurchasesUpdatedListener {

    /**
     * Index of the last tapped card, from 0 to 5; it stays -1 until a card is tapped.
     */
    private var coinsCardSelectedPosition: Int = -1
    private lateinit var billingClient: BillingClient
    /**
     * Assigned only when the SkuDetails query succeeds; the cards become visible and clickable
     * only after that, so the click handlers never read it before it is set.
     */
    private lateinit var skuDetailsList: List<SkuDetails>
    /**
     * Coin amount per card position, parallel to skuDetailsList; parsed from each product title in
     * release builds, taken from a fixed table otherwise.
     */
    private lateinit var coinsValues: ArrayList<Int>
    private lateinit var priceValues: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coins_shop)

        fragmentMainHeaderTransaction(
            MainHeaderFragment.newInstance(true),
            "MAIN_HEADER_FRAGMENT"
        )
        // Billing setup is asynchronous, so the coin cards stay hidden until the product query
        // started from the connection callback returns.
        setupBillingClient()
    }

    private fun setupBillingClient() {

        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // Everything after setup (loading SKUs, filling the UI, wiring clicks) hangs off an OK
        // response code here; a disconnect is only logged and no reconnect is attempted.
        billingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingSetupFinished(billingResult: BillingResult) {

                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    // Debug builds skip Firestore and query the static test ids directly.
                    if (BuildConfig.BUILD_TYPE == "debug") {
                        loadInAppProducts(createTestSkuList())

                    } else {
                        // Product SKUs are kept in Firestore
                        FirebaseFirestore.getInstance()
                            .collection("general")
                            .document("google_store")
                            .collection("in_app_products")
                            .get()
                            .addOnCompleteListener(object : OnCompleteListener<QuerySnapshot> {
                                override fun onComplete(task: Task<QuerySnapshot>) {

                                    if (task.isSuccessful) {
                                        // Each document in the collection maps to an InAppProduct
                                        // and only its sku field is used, in query order; if the
                                        // task fails nothing is loaded and the shop stays hidden.
                                        val inAppProductsCol =
                                            task.result?.toObjects(InAppProduct::class.java)
                                        val productSkuList: ArrayList<String> = ArrayList()

                                        inAppProductsCol?.forEach { inAppProduct ->
                                            productSkuList.add(inAppProduct.sku)
                                            Log.d(
                                                "BILLING",
                                                "sku is ${inAppProduct.sku}"
                                            )
                                        }
                                        loadInAppProducts(productSkuList)
                                    }

                                }
                            })
                    }


                } else {
                    Log.d(
                        "BILLING",
                        " | startConnection | RESULT: $billingResult.responseCode"
                    )
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(
                    "BILLING",
                    "nBillingServiceDisconnected | DISCONNECTED"
                )
            }
        })
    }

    /**
     * Asks Play for details of the given ids as one-time INAPP products. On success it stores the
     * result, fills the cards and makes them clickable; on failure it shows a long toast. The
     * callback's skuList parameter shadows this argument.
     */
    fun loadInAppProducts(skuList: MutableList<String>) {

        val skuParams = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
            .build()

        billingClient.querySkuDetailsAsync(skuParams, object : SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(
                result: BillingResult,
                skuList: MutableList<SkuDetails>?
            ) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The order of this list decides which card shows which product, because cards
                    // and coin values are matched to it by index.
                    skuDetailsList = skuList!!

                    skuDetailsList.forEach { item ->
                        Log.d(
                            "BILLING",
                            "price is ${item.price} " +
                                    "priceAmountMicros is ${item.priceAmountMicros} " +
                                    "title is ${item.title}"
                        )
                    }

                    populateCoinCardsUI(skuDetailsList)
                    enableCoinsShopping()

                } else {
                    Toast.makeText(
                        this@CoinsShopActivity,
                        getString(R.string.billent_client_problem),
                        Toast.LENGTH_LONG
                    ).show()
                }

            }

        })
    }

    /**
     * Six entries of the same static id, one per card.
     */
    fun createTestSkuList(): MutableList<String> {
        var skuList: MutableList<String> = ArrayList()
        // Google Play static test product ids
        skuList.add("android.test.purchased")
        skuList.add("android.test.purchased")
        skuList.add("android.test.purchased")
        skuList.add("android.test.purchased")
        skuList.add("android.test.purchased")
        skuList.add("android.test.purchased")

        return skuList
    }

    /**
     * Fills up to six cards, one per SkuDetails entry by index. Entries beyond the sixth are
     * ignored, and cards without an entry keep their layout values.
     */
    private fun populateCoinCardsUI(skuDetailsList: List<SkuDetails?>) {

        val cards: List<BayCoinsCardView?> = arrayListOf<BayCoinsCardView?>(
            findViewById(R.id.bayCoinsCard1),
            findViewById(R.id.bayCoinsCard2),
            findViewById(R.id.bayCoinsCard3),
            findViewById(R.id.bayCoinsCard4),
            findViewById(R.id.bayCoinsCard5),
            findViewById(R.id.bayCoinsCard6),
        )

        if (BuildConfig.BUILD_TYPE == "release") {
            coinsValues = ArrayList<Int>()
            priceValues = ArrayList<String>()

            skuDetailsList.forEach { skuDetails ->

                // The title ends with " (app name)", the rest is the coins amount
                val rateTitleRegEx = Regex("(?> \\(.+?\\))$")
                // The atomic group strips a trailing " (...)", so a title such as "500 (X)" leaves
                // "500" for toInt. Any other non-numeric text left in the title makes toInt throw
                // NumberFormatException.
                val coinsTitleGroupValue = skuDetails?.title?.replace(rateTitleRegEx, "")
                coinsTitleGroupValue?.let { coinsValues.add(it.toInt()) }

                skuDetails?.let { priceValues.add(it.price) }
            }
        } else {
            // Outside release builds the coin amounts come from this table, while the price text
            // on each card still comes from its SkuDetails.price.
            coinsValues = arrayListOf(
                10000,
                50000,
                200000,
                500000,
                1000000,
                5000000
            )
            priceValues =
                arrayListOf(1.5.toString(), 2.9.toString(), 7.9.toString(), 14.9.toString(), 22.9.toString(), 49.0.toString())
        }

        val skuListSize = skuDetailsList.size
        for (i in 0..skuListSize - 1) {
            if (i < cards.size) {
                skuDetailsList[i]?.let {
                    cards[i]?.setPrice(it.price)
                    cards[i]?.setCoins(coinsValues[i].toString())
                    if (i != 0) {
                        // Saving for card i is the coin ratio to card 0 minus the original-price
                        // ratio to card 0, multiplied by 100 and truncated to Int. The division
                        // keeps the scale of the dividend, which is 0 for a micros value, so the
                        // price ratio is rounded half-even to a whole number. Example: coins
                        // 50000/10000 give 5.0 and prices 2900000/1500000 give 1.93, rounded to 2;
                        // (5.0 − 2) × 100 = 300. Card 0 gets no saving text.
                        cards[i]?.setSavingPercent(
                            "${(coinsValues[i].toFloat() * 1F / coinsValues[0].toFloat())
                                .toBigDecimal()
                                .subtract(
                                    (skuDetailsList[i]!!.originalPriceAmountMicros.toBigDecimal()
                                        .divide(
                                            skuDetailsList[0]!!.originalPriceAmountMicros.toBigDecimal(),
                                            RoundingMode.HALF_EVEN
                                        ))).multiply(100.toBigDecimal()).toInt()}"
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the card container and binds each card to a fixed index. This runs only from the
     * success path of the product query, so no card can be tapped before skuDetailsList is set.
     */
    private fun enableCoinsShopping() {

        findViewById<ConstraintLayout>(R.id.bayCoinsContainerViewGroup)?.let {
            it.visibility = View.VISIBLE
        }

        findViewById<BayCoinsCardView>(R.id.bayCoinsCard1)?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    SoundUtils.getInstance().playSound(R.raw.click, this@CoinsShopActivity)
                    coinsCardSelectedPosition = 0
                    // Requires skuDetailsList to hold at least as many entries as this index plus
                    // one; otherwise get throws IndexOutOfBoundsException.
                    launchBillingFlow(skuDetailsList.get(0))
                }

            })
        }

        findViewById<BayCoinsCardView>(R.id.bayCoinsCard2)?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    SoundUtils.getInstance().playSound(R.raw.click, this@CoinsShopActivity)
                    coinsCardSelectedPosition = 1
                    launchBillingFlow(skuDetailsList.get(1))
                }

            })
        }

        findViewById<BayCoinsCardView>(R.id.bayCoinsCard3)?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    SoundUtils.getInstance().playSound(R.raw.click, this@CoinsShopActivity)
                    coinsCardSelectedPosition = 2
                    launchBillingFlow(skuDetailsList.get(2))
                }

            })
        }

        findViewById<BayCoinsCardView>(R.id.bayCoinsCard4)?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    SoundUtils.getInstance().playSound(R.raw.click, this@CoinsShopActivity)
                    coinsCardSelectedPosition = 3
                    launchBillingFlow(skuDetailsList.get(3))
                }

            })
        }

        findViewById<BayCoinsCardView>(R.id.bayCoinsCard5)?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    SoundUtils.getInstance().playSound(R.raw.click, this@CoinsShopActivity)
                    coinsCardSelectedPosition = 4
                    launchBillingFlow(skuDetailsList.get(4))
                }

            })
        }

        findViewById<BayCoinsCardView>(R.id.bayCoinsCard6)?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    SoundUtils.getInstance().playSound(R.raw.click, this@CoinsShopActivity)
                    coinsCardSelectedPosition = 5
                    launchBillingFlow(skuDetailsList.get(5))
                }

            })
        }
    }

    /**
     * Opens the Play purchase sheet for one product. The outcome is not returned here but
     * delivered later to onPurchasesUpdated.
     */
    private fun launchBillingFlow(skuDetails: SkuDetails) {
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()

        billingClient.launchBillingFlow(this, flowParams)

    }

    /**
     * Only purchases already in PURCHASED state are consumed, and pending ones are left untouched.
     * Consuming lets the same product be bought again, and its success callback is the only place
     * coins are credited.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .setDeveloperPayload(FirebaseAuth.getInstance().currentUser?.uid)
                .build()

            billingClient.consumeAsync(
                consumeParams,
                object : ConsumeResponseListener {
                    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String?) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // Finds the position of the first loaded product whose id matches the
                            // purchase and uses that position in coinsValues, so the two lists
                            // must stay aligned.
                            val skuIndex =
                                skuDetailsList.indexOf(skuDetailsList.firstOrNull { it.sku == purchase.sku })

                            val coinsContainerViewModel = ViewModelProviders.of(this@CoinsShopActivity).get(CoinsContainerViewModel::class.java)
                            // The activity-scoped view model receives a new CoinsContainer holding
                            // the bought coin amount.
                            coinsContainerViewModel.setCoinsContainer(CoinsContainer(coinsValues[skuIndex]))

                        }
                    }
                }
            )
        }
    }

    /**
     * Handles each purchase only when the result is OK and the list is non-null; cancelled and all
     * other results fall through without any action.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.d("BILLING", "onPurchasesUpdated")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
        } else {
        }
    }
}
