/*
 * Runs a store screen where the player gains chips, the game currency kept in a stored user model,
 * by buying one of three products, watching a rewarded video ad or sharing the app; it can also
 * open the app's store page. A paid purchase goes from a click to a launched billing flow, then to
 * onPurchasesUpdated, a delayed consume and finally updateUserChips, which saves the model,
 * refreshes the counter and plays a sound. Free chips go through addEarnedChips, which reads the
 * shared freeEarnType field, so that field must be set before each grant. Purchases that the
 * purchase history reports as purchased are consumed once billing connects, and again after a
 * failed delayed consume.
 */
package com.nordazo.ugaday_pesnyu.fragments;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.nordazo.ugaday_pesnyu.R;
import com.nordazo.ugaday_pesnyu.base.BaseFragment;
import com.nordazo.ugaday_pesnyu.controller.Controller;
import com.nordazo.ugaday_pesnyu.models.UserModel;
import com.nordazo.ugaday_pesnyu.utils.CustomSecurePreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * The fragment is its own click listener, billing purchase listener and rewarded ad listener, so
 * all three kinds of callback arrive here and share its fields.
 */
public class StoreFragment extends BaseFragment implements View.OnClickListener,
        PurchasesUpdatedListener, RewardedVideoAdListener {
    private UserModel userModel;
    private TextView tv_chip_info;
    private LinearLayout ll_inappProducts;
    private TextView tv_price250;
    private TextView tv_price750;
    private TextView tv_price2000;

    private ProgressBar pb_loading;
    /**
     * These product IDs are sent in the price query and matched again in getSkuListProducts and
     * chipsForSku, so a renamed product must change here only.
     */
    private static final String CHIP250 = "coins250";
    private static final String CHIP750 = "coins750";
    private static final String CHIP2000 = "coins2000";
    private CustomSecurePreferences customSecurePreferences;
    private BillingClient billingClient;
    private SkuDetails sku250;
    private SkuDetails sku750;
    private SkuDetails sku2000;
    /**
     * Passed as delayType to consumePuchase: a failed consume with consumeDelay schedules a
     * history sweep, while a failed consume with consumeImmediately (used by the sweep itself)
     * schedules nothing, so failures cannot chain into repeated sweeps.
     */
    private final int consumeImmediately = 0;
    private final int consumeDelay = 1;
    /**
     * Created when the fragment is constructed and used only to post the delayed consume and the
     * retry sweep.
     */
    private Handler handler = new Handler();
    //Types in-apps: 1 = 250 chips, 2 = 750 chips, 3 = 2000 chips
    private int buyProductType;
    //Free chip earing variables: 0 = rewarded ad, 1 = share, 2 = play
    private int freeEarnType;
    /**
     * The share chooser is started with this code, and onActivityResult grants share chips only
     * when the same code comes back.
     */
    private static final int REQUEST_CODE_EARN_FREE = 1;
    //AD
    private RewardedVideoAd mRewardedAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad is created and loaded in onCreate, before any view exists, so it may be ready by
        // the time the player taps the ad row; getActivity must already be non-null here.
        createRewardedAd();
        loadRewardedAd();
        // Holds the one-time flags earnedShare and earnedPlay that addEarnedChips checks.
        customSecurePreferences = new CustomSecurePreferences(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The model is read from storage on every view creation; every later chip change updates
        // this instance and writes it back.
        userModel = Controller.getInstance().getStoredUserModel(getActivity().getApplicationContext());
        View rootView = inflater.inflate(R.layout.fragment_store, container, false);
        setStoreView(rootView);
        // Billing starts only after setStoreView, because its callbacks write to pb_loading,
        // ll_inappProducts and the price views.
        setBillingView();
        return rootView;
    }

    private void setStoreView(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_title_toolbar)).setText(getString(R.string.title_store));
        pb_loading = rootView.findViewById(R.id.pb_loading);
        ll_inappProducts = rootView.findViewById(R.id.ll_inappProducts);
        tv_price250 = rootView.findViewById(R.id.tv_price250);
        tv_price750 = rootView.findViewById(R.id.tv_price750);
        tv_price2000 = rootView.findViewById(R.id.tv_price2000);
        tv_chip_info = rootView.findViewById(R.id.tv_chip_info);
        tv_chip_info.setVisibility(View.VISIBLE);
        showUserChips();
        ((TextView) rootView.findViewById(R.id.tv_shareAppEarn)).setText(getString(R.string.title_earn_chip, String.valueOf(50)));
        ((TextView) rootView.findViewById(R.id.tv_rateAppEarn)).setText(getString(R.string.title_earn_chip, String.valueOf(50)));
        ((TextView) rootView.findViewById(R.id.tv_watchAdEarn)).setText(getString(R.string.title_earn_chip, String.valueOf(25)));
        rootView.findViewById(R.id.ll_chip250).setOnClickListener(this);
        rootView.findViewById(R.id.ll_chip750).setOnClickListener(this);
        rootView.findViewById(R.id.ll_chip2000).setOnClickListener(this);
        rootView.findViewById(R.id.ll_shareApp).setOnClickListener(this);
        rootView.findViewById(R.id.ll_watchAd).setOnClickListener(this);
        rootView.findViewById(R.id.ll_rateApp).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_chip250:
                buyProductType = 1;
                // Each purchase row passes its cached SkuDetails, which getSkuListProducts fills
                // only after a successful price query.
                buyProduct(sku250);
                break;
            case R.id.ll_chip750:
                buyProductType = 2;
                buyProduct(sku750);
                break;
            case R.id.ll_chip2000:
                buyProductType = 3;
                buyProduct(sku2000);
                break;
            case R.id.ll_watchAd:
                showRewardedAds();
                break;
            case R.id.ll_shareApp:
                showShareOptions();
                break;
            case R.id.ll_rateApp:
                rateGooglePlay();
                break;
        }
    }

    private void showUserChips() {
        // The chip count is shown as a bare number, e.g. 350.
        tv_chip_info.setText(String.format("%s", (String.valueOf(userModel.getUserChips()))));
    }

    private void showShareOptions() {
        // Set before the chooser opens so that the grant in onActivityResult counts as a share and
        // is limited to once.
        freeEarnType = 1;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_mail_subject));
        shareIntent.putExtra(Intent.EXTRA_TEXT, String.format("%s", getString(R.string.app_play_google)));
        startActivityForResult(Intent.createChooser(shareIntent, getResources().getString(R.string.action_title_info_share_app)),
                REQUEST_CODE_EARN_FREE);
    }

    private void rateGooglePlay() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_play_google)));
        startActivity(intent);
    }

    /**
     * Grants free chips according to freeEarnType. Example: the first share finds earnedShare
     * false, stores true and adds 50; a second share finds true and adds nothing. The rewarded ad
     * type (0) falls through to the else branch and adds chips every time.
     */
    public void addEarnedChips(int chips) {
        boolean shouldUpdate = false;
        // Share and play rewards are granted only once
        if (freeEarnType == 1) {
            // The flag is written before the chips are added, so the reward counts as used even if
            // the later update fails.
            if (!customSecurePreferences.getStoredDataBoolean("earnedShare")) {
                customSecurePreferences.storeBoolean(true, "earnedShare");
                shouldUpdate = true;
            }
        } else if (freeEarnType == 2) {
            if (!customSecurePreferences.getStoredDataBoolean("earnedPlay")) {
                customSecurePreferences.storeBoolean(true, "earnedPlay");
                shouldUpdate = true;
            }
        } else {
            shouldUpdate = true;
        }
        if (shouldUpdate) {
            updateUserChips(chips);
        }
    }

    private void updateUserChips(int chips) {
        // Adds to the current total and saves at once, e.g. 100 + 250 gives 350 stored through the
        // controller.
        userModel.setUserChips(userModel.getUserChips() + chips);
        Controller.getInstance().storeUserModel(getActivity().getApplicationContext(), userModel);
        showUserChips();
        startChipSound();
    }

    private void startChipSound() {
        if (userModel.isGameSounds()) {
            // A new player is created for each gain and released in its completion listener, so
            // overlapping sounds each free their own player.
            MediaPlayer mp = MediaPlayer.create(getActivity().getApplicationContext(), R.raw.sound_chip);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mp.start();
        }
    }

    //AD----------
    private void createRewardedAd() {
        // Initializes ads with the app ID, takes the rewarded ad instance and registers this
        // fragment for its events.
        MobileAds.initialize(getActivity(), getResources().getString(R.string.admob_id));
        mRewardedAd = MobileAds.getRewardedVideoAdInstance(getContext());
        mRewardedAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
    }

    private void loadRewardedAd() {
        mRewardedAd.loadAd(getResources().getString(R.string.admob_rewardedAd),
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A shown ad cannot be shown again, so the next one is requested on close; otherwise
        // isLoaded stays false and the player gets the not-loaded warning.
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Setting type 0 sends addEarnedChips into its unconditional branch; 25 matches the amount
        // shown on the ad row label.
        freeEarnType = 0;
        addEarnedChips(25);
    }

    private void showRewardedAds() {
        // Shows the ad only when one has finished loading; otherwise the player gets a toast and
        // no chips.
        if (mRewardedAd != null && mRewardedAd.isLoaded()) {
            mRewardedAd.show();
        } else {
            showToastMessage(getString(R.string.warning_ad_was_not_loaded));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the share chooser with this request code adds 50 chips; the earnedShare
        // flag in addEarnedChips limits this to one grant.
        if (requestCode == REQUEST_CODE_EARN_FREE) {
            addEarnedChips(50);
        }
    }

    //In-Apps----------------

    private void setBillingView() {
        // Pending purchases are enabled when the client is built, and this fragment is set as the
        // listener that receives onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(getActivity())
                .enablePendingPurchases().setListener(this)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The loading spinner is hidden whatever the setup outcome.
                pb_loading.setVisibility(View.GONE);
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // After a good connection, prices are queried and the purchase history is
                    // swept, so purchases from earlier sessions can still be consumed and
                    // credited.
                    getSkuListProducts();
                    queryAndConsumePurchase();
                } else {
                    showToastMessage("Init failed,The BillingClient is not ready,code=" +
                            billingResult.getResponseCode() + "\nMsg=" +
                            billingResult.getDebugMessage());
                    // The product list is hidden on failure, so its rows cannot be tapped while no
                    // SkuDetails have been cached.
                    ll_inappProducts.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only a message is shown here; this callback does not try to reconnect.
                showToastMessage(getString(R.string.error_inapp_connection));
                pb_loading.setVisibility(View.GONE);
            }
        });
    }

    private void getSkuListProducts() {
        List<String> skuList = new ArrayList<>();
        skuList.add(CHIP250);
        skuList.add(CHIP750);
        skuList.add(CHIP2000);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // Results are matched by product ID, so the order of the returned list does not
                // matter and unknown IDs are skipped by the switch.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    ll_inappProducts.setVisibility(View.VISIBLE);
                    for (SkuDetails skuDetails : skuDetailsList) {
                        String sku = skuDetails.getSku();
                        String price = skuDetails.getPrice();
                        switch (sku) {
                            case CHIP250:
                                tv_price250.setText(price);
                                sku250 = skuDetails;
                                break;
                            case CHIP750:
                                tv_price750.setText(price);
                                sku750 = skuDetails;
                                break;
                            case CHIP2000:
                                tv_price2000.setText(price);
                                sku2000 = skuDetails;
                                break;
                        }
                    }
                } else {
                    Log.i("STOREF", "Get SkuDetails Failed,Msg=" + billingResult.getDebugMessage());
                }
            }
        });
    }

    /**
     * Opens the store's purchase screen; the outcome arrives later in onPurchasesUpdated, not as a
     * return value.
     */
    private void buyProduct(SkuDetails skuDetails) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        billingClient.launchBillingFlow(getActivity(), params);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // A completed purchase is consumed after a 1.5 second delay with consumeDelay; a
                // pending one only shows a warning and earns no chips here.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            consumePuchase(purchase, consumeDelay);
                        }
                    }, 1500);
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    showToastMessage(getString(R.string.warning_payment_pending));
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            showToastMessage(getString(R.string.warning_canceled_payment));
        } else {
            Log.i("STOREF", "Pay result error,code=" + billingResult.getResponseCode() + "\n" +
                    "errorMsg=" + billingResult.getDebugMessage());
        }
    }

    private void consumePuchase(Purchase purchase, int delayType) {
        // The purchase token identifies what is consumed; chips for a paid product are added only
        // after this consume succeeds.
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken())
                .setDeveloperPayload(purchase.getDeveloperPayload()).build();
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The amount comes from the purchase's own product ID, e.g. coins750 gives
                    // 750, not from the row the player tapped.
                    int chips = chipsForSku(purchase.getSku());
                    if (chips > 0) {
                        updateUserChips(chips);
                    }
                } else {
                    Log.i("STOREF", "onConsumeResponse=" + "getDebugMessage==" + billingResult.getDebugMessage());
                    // Retry through the purchase history only after a failed delayed consume
                    if (delayType == consumeDelay) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                queryAndConsumePurchase();
                            }
                        }, 5000);
                    }
                }
            }
        });
    }

    /**
     * Maps a product ID to its chip amount; any other ID, including null, gives 0, which the
     * consume callback skips.
     */
    private int chipsForSku(String sku) {
        if (CHIP250.equals(sku)) {
            return 250;
        } else if (CHIP750.equals(sku)) {
            return 750;
        } else if (CHIP2000.equals(sku)) {
            return 2000;
        }
        return 0;
    }

    private void queryAndConsumePurchase() {
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP,
                new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> queryPurchases) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && queryPurchases != null) {
                            for (PurchaseHistoryRecord purchaseHistoryRecord : queryPurchases) {
                                try {
                                    // Each history record is rebuilt as a Purchase from its JSON
                                    // and signature; a JSON error is printed and the loop moves on
                                    // to the next record.
                                    Purchase purchase = new Purchase(purchaseHistoryRecord.getOriginalJson(), purchaseHistoryRecord.getSignature());
                                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                        // Consumes with consumeImmediately, so a failure here is
                                        // only logged by consumePuchase and starts no further
                                        // sweep.
                                        consumePuchase(purchase, consumeImmediately);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }
}
