/*
 * Runs the app's main screen, which shows one of four feature pages in the frame view and lets the
 * user switch between them from a bottom bar and a side drawer. The start page comes from the
 * "Cat" intent extra, and later taps in the bottom bar change it. Both paths set selectedIndex,
 * swap the fragment through replaceFragment and rebind the bar cells. The theme colour is read
 * from prefs into themeColor and pushed to the views, the bottom adapter, the ad helper and
 * AppUtils. Billing callbacks store the SKU details and show or hide the remove-ads rows. A
 * purchase starts only after those details have loaded and billing is ready.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.messaging.FirebaseMessaging;
import com.raltevo.all.languages.voice.text.document.free.translation.R;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.service.CopyTextService;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.ui.Privacy;

import java.util.ArrayList;
import java.util.List;

import ads.AdHelper;
import androidx.core.content.ContextCompat;
import core.AdManager;
import core.BaseSplashActivity;
import core.BillingManager;
import androidx.appcompat.app.ActionBarDrawerToggle;
import fragments.DocFragment;
import fragments.TextConvertFragment;
import fragments.TranslatorFragment;
import help.HelpFragment;
import app.di2.AppConfig;
import app.nativead.NativeAdManager;
import app.storage.AppPrefs;
import theme.ThemeAdapter;
import theme.ThemeListener;
import util.AppUtils;

public class NewMainActivity extends BaseSplashActivity implements BillingManager.BillingListener {

    /**
     * Icon resources listed in page order, so position 0 to 3 here matches the page switches in
     * onCreate and onItemClick; setupBottomBar fills it.
     */
    public final List<Integer> bottomIcons = new ArrayList<>();
    public BottomAdapter adapter;
    /**
     * The fragment most recently passed to replaceFragment; onItemClick checks it so that tapping
     * the Doc or Text Conversion cell again does not rebuild a page already on screen.
     */
    public Fragment fragment;
    public TextView headerTitle;
    public DrawerLayout drawerLayout;
    public ImageView iv_head;
    /**
     * Page index: 0 Translator, 1 Voice Translator, 2 Doc Translation, 3 Text Conversion; any
     * other value from the intent leaves the frame empty at startup.
     */
    public int selectedIndex = 0;
    public AppPrefs prefs;
    /**
     * A resolved colour value, not a resource id; prefs stores the resource id and onCreate
     * converts it.
     */
    public int themeColor;
    public SwitchCompat serviceSwitch;
    public RelativeLayout reRemove;
    public View exitDialog;
    /**
     * Shared by the theme dialog and the exit dialog, so it always points at whichever was created
     * last; applyThemeColor and the exit-dialog handlers dismiss through it.
     */
    public AlertDialog dialog;
    /**
     * Set by TutorialRunnable.dismissAllAndMark and read by its finishTutorial to decide whether
     * the page help follows the tour.
     */
    public boolean isTourSkipped = false;

    /**
     * The same object as fragment, cast to HelpFragment; the help button and the end of the tour
     * call showHelp on it, and it stays null until a page has been placed.
     */
    public HelpFragment currentPage;
    public BillingManager mBilling;
    public AdHelper mAdHelper;
    /**
     * Null until onSkuDetailsLoaded runs; launchPurchaseFlow does nothing while it is null.
     */
    public SkuDetails mSkuDetails;

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press; the activity is never finished here, only
        // through the exit dialog.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_first2);
        // The topic name is the package name; any failure is swallowed so startup goes on without
        // push topics.
        try {
            FirebaseMessaging.getInstance().subscribeToTopic(getPackageName());
        } catch (Exception ignored) {
        }
        try {
            AdManager manager = AdManager.getInstance();
            if (manager != null) {
                manager.init(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Assigned before anything below reads the theme, the service state or the tutorial flag.
        prefs = getMyPref();
        mAdHelper = new AdHelper();

        // prefs keeps a colour resource id; it is resolved here to a colour value and saved
        // through AppUtils.
        int color = ContextCompat.getColor(context, prefs.getThemeColor());
        themeColor = color;
        AppUtils.saveThemeColor(context, color);

        // With no extras or no "Cat" key, selectedIndex stays 0 and the Translator page opens.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectedIndex = extras.getInt("Cat", 0);
        }
        // Inflated once here and reused by showExitDialog on every back press.
        exitDialog = LayoutInflater.from(context).inflate(R.layout.exit_dialog_old, null);
        setupBottomBar();
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.scale_anim);

        serviceSwitch = (SwitchCompat) findViewById(R.id.mDrawerSwitch2);
        findViewById(R.id.rel_help).setOnClickListener(this::onHelpClick);

        if (serviceSwitch != null) {
            serviceSwitch.setOnCheckedChangeListener(this::onServiceToggled);
        }
        // On API 29 and above the copy-text service row in the drawer is hidden.
        if (Build.VERSION.SDK_INT >= 29) {
            findViewById(R.id.reTextService).setVisibility(View.GONE);
        }
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        findViewById(R.id.menu).setOnClickListener(this::onMenuClick);
        RelativeLayout reTheme = (RelativeLayout) findViewById(R.id.reChangeTheme);
        reRemove = (RelativeLayout) findViewById(R.id.reRemove);
        RelativeLayout rePrivacy = (RelativeLayout) findViewById(R.id.rePrivacy);
        RelativeLayout reMore = (RelativeLayout) findViewById(R.id.reMore);
        RelativeLayout reShare = (RelativeLayout) findViewById(R.id.reShare);
        RelativeLayout reRate = (RelativeLayout) findViewById(R.id.reRate);
        RelativeLayout reFeedback = (RelativeLayout) findViewById(R.id.reFeedback);
        rePrivacy.setOnClickListener(this::onPrivacyClick);
        reMore.setOnClickListener(this::onMoreClick);
        reShare.setOnClickListener(this::onShareClick);
        reRate.setOnClickListener(this::onRateClick);
        reFeedback.setOnClickListener(this::onFeedbackClick);
        reTheme.setOnClickListener(this::onThemeMenuClick);
        headerTitle = (TextView) findViewById(R.id.h);
        iv_head = (ImageView) findViewById(R.id.ic_head);
        // Pages opened at startup get true as their flag, while pages opened from the bottom bar
        // get false.
        switch (selectedIndex) {
            case 0:
                headerTitle.setText("Translator");
                iv_head.setImageResource(R.drawable.ic_icon_trans_new_2);
                replaceFragment(TranslatorFragment.newInstance("simple", true, mAdHelper));
                break;
            case 1:
                headerTitle.setText("Voice Translator");
                iv_head.setImageResource(R.drawable.ic_icon_trans_new_2);
                replaceFragment(TranslatorFragment.newInstance("voice", true, mAdHelper));
                break;
            case 2:
                headerTitle.setText("Doc Translation");
                iv_head.setImageResource(R.drawable.ic_icon_doc_new);
                replaceFragment(DocFragment.newInstance(true, mAdHelper));
                break;
            case 3:
                headerTitle.setText("Text Conversion");
                iv_head.setImageResource(R.drawable.ic_icon_convert_new);
                replaceFragment(TextConvertFragment.newInstance(true, mAdHelper));
                break;
            default:
                break;
        }

        // The change listener is already attached, so restoring a true state here runs
        // onServiceToggled, which starts the service and shows its toast again.
        if (serviceSwitch != null) {
            serviceSwitch.setChecked(prefs.isServiceRunning());
        }
        // themeColor was set above, so the bottom adapter built in setupBottomBar and these views
        // get the same colour.
        applyThemeColorToViews(themeColor);

        // The drawer row closes the drawer before buying; the animated icon below starts the same
        // purchase without touching the drawer.
        reRemove.setOnClickListener(this::onPurchaseClick);

        ImageView removeAdsIcon = findViewById(R.id.iv_removvv_addd);
        removeAdsIcon.startAnimation(anim);
        removeAdsIcon.setOnClickListener(this::onPurchaseRetryClick);

        // TutorialRunnable.finishTutorial marks "MainTutorial" when the tour ends, so the tour
        // appears only on a launch before that mark exists.
        if (!prefs.hasShown("MainTutorial")) {
            showTutorial();
        }
        ((TextView) findViewById(R.id.tvAppVersion)).setText("1.0.20");
        // Created last, after reRemove has been found, because the billing callbacks
        // showRemoveAdsLayout and hideRemoveAdsLayout use that view.
        mBilling = new BillingManager(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after release makes launchPurchaseFlow skip any later purchase
        // attempt.
        if (mBilling != null) {
            mBilling.release();
            mBilling = null;
        }
    }

    @Override
    public void onSkuDetailsLoaded(SkuDetails skuDetails) {
        // Kept for launchPurchaseFlow; until this runs, purchase taps have no effect.
        mSkuDetails = skuDetails;
    }

    @Override
    public void showRemoveAdsLayout() {
        // Shows both the drawer row and the separate rel_removeee block; hideRemoveAdsLayout hides
        // the same pair.
        reRemove.setVisibility(View.VISIBLE);
        findViewById(R.id.rel_removeee).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRemoveAdsLayout() {
        reRemove.setVisibility(View.GONE);
        findViewById(R.id.rel_removeee).setVisibility(View.GONE);
    }

    private void onMenuClick(View v) {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    private void onPrivacyClick(View v) {
        closeDrawer();
        context.startActivity(new Intent(this.context, Privacy.class));
    }

    private void onMoreClick(View v) {
        closeDrawer();
        AppConfig.Companion.openDeveloperPage(this);
    }

    private void onShareClick(View v) {
        closeDrawer();
        AppConfig.Companion.shareApp(this.context);
    }

    private void onRateClick(View v) {
        closeDrawer();
        AppConfig.Companion.rateApp(this.context);
    }

    private void onFeedbackClick(View v) {
        closeDrawer();
        startActivity(new Intent(this.context, FeedbackActivity.class));
    }

    private void onThemeMenuClick(View v) {
        closeDrawer();
        // The dialog is posted to the main thread 200 ms later, so it opens after the drawer has
        // begun closing.
        new Handler(Looper.getMainLooper()).postDelayed(this::showThemeDialog, 200L);
    }

    private void onPurchaseClick(View v) {
        closeDrawer();
        launchPurchaseFlow();
    }

    private void onPurchaseRetryClick(View v) {
        launchPurchaseFlow();
    }

    private void onHelpClick(View v) {
        // currentPage is null if no page was placed, for example when "Cat" was outside 0 to 3,
        // and then the tap does nothing.
        if (currentPage != null) {
            currentPage.showHelp();
        }
    }

    /**
     * The switch re-sets itself to the value it already has, which raises no new change event.
     * Starting uses startForegroundService on Android O and above and startService before that.
     * Both branches send the stop_from_notification extra as false, and the state saved to prefs
     * is what onCreate restores into the switch.
     */
    private void onServiceToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (serviceSwitch != null) {
                serviceSwitch.setChecked(true);
            }
            NativeAdManager.INSTANCE.showMessageToast(context, "Service Started");
            Intent intent = new Intent(context, CopyTextService.class);
            intent.putExtra("com.raltevo.all.languages.voice.text.document.free.translation.copytextservice.stop_from_notification", false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            prefs.setServiceRunning(true);
        } else {
            if (serviceSwitch != null) {
                serviceSwitch.setChecked(false);
            }
            NativeAdManager.INSTANCE.showMessageToast(context, "Service Stop");
            Intent intent = new Intent(context, CopyTextService.class);
            intent.putExtra("com.raltevo.all.languages.voice.text.document.free.translation.copytextservice.stop_from_notification", false);
            stopService(intent);
            prefs.setServiceRunning(false);
        }
    }

    public final void closeDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Builds a new dialog on each call, with a 5-column grid of theme colours and a "default" row.
     * It stores the dialog in the shared field so that applyThemeColor can dismiss it. Any
     * exception is swallowed, and then no dialog appears.
     */
    public final void showThemeDialog() {
        try {
            View dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_theme_select, null);
            AlertDialog.Builder themeDialogBuilder = new AlertDialog.Builder(this.context);
            themeDialogBuilder.setView(dialogView);
            themeDialogBuilder.setCancelable(true);
            dialog = themeDialogBuilder.create();
            RecyclerView recyclerView = dialogView.findViewById(R.id.mRecyclerView);
            RelativeLayout rel = dialogView.findViewById(R.id.tv_bg);
            RelativeLayout defaultLayout = dialogView.findViewById(R.id.default_layout);
            ThemeAdapter themeAdapter = new ThemeAdapter(this, new ThemeListener() {
                // Stores the resource id for the next launch, then applies the resolved colour to
                // the current screen.
                private void applyTheme(int res, int color) {
                    NewMainActivity.this.prefs.setThemeColor(res);
                    NewMainActivity.this.applyThemeColor(color);
                }

                @Override
                public void onThemeSelected(int color, int res) {
                    // The theme is applied once the ad step has run
                    AdManager.getInstance().runWithAd(AppUtils.adKey, NewMainActivity.this.context, () -> applyTheme(res, color), "NewOldTHeemeeChange", 5L);
                }

                @Override
                public void onThemeDismissed() {
                }
            });
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(themeAdapter);
            Window window = dialog.getWindow();
            defaultLayout.setVisibility(View.VISIBLE);
            // The dialog header shows the colour currently in use.
            rel.setBackgroundColor(themeColor);
            defaultLayout.setOnClickListener(this::onThemeDefaultClick);
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * Resets to mode 0 and the colorPrimary resource. Unlike a grid pick, this path applies the
     * colour directly, without going through AdManager.runWithAd.
     */
    private void onThemeDefaultClick(View v) {
        try {
            prefs.setThemeMode(0);
            prefs.setThemeColor(R.color.colorPrimary);
            applyThemeColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assumes every listed id exists in the current layout; a missing one gives a
     * NullPointerException. SRC_ATOP tints the visible pixels of each background drawable and
     * keeps its shape.
     */
    public final void applyThemeColorToViews(int color) {
        ((RelativeLayout) findViewById(R.id.rel_main)).setBackgroundColor(color);
        findViewById(R.id._a).getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        findViewById(R.id._a1).getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        findViewById(R.id._a2).getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        findViewById(R.id._a3).getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        findViewById(R.id._a4).getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        findViewById(R.id._a5).getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        findViewById(R.id._a6).getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        findViewById(R.id._a7).getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        findViewById(R.id._a8).getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        findViewById(R.id.line1).setBackgroundColor(color);
        findViewById(R.id.line2).setBackgroundColor(color);
        findViewById(R.id.line3).setBackgroundColor(color);
        findViewById(R.id.line4).setBackgroundColor(color);
        findViewById(R.id.line5).setBackgroundColor(color);
        findViewById(R.id.line6).setBackgroundColor(color);
        findViewById(R.id.line7).setBackgroundColor(color);
        findViewById(R.id.line9).setBackgroundColor(color);
        findViewById(R.id.line8).setBackgroundColor(color);
        findViewById(R.id.line10).setBackgroundColor(color);
        ((ImageView) findViewById(R.id.iv_head)).setColorFilter(color);
        ((TextView) findViewById(R.id.tv_draer)).setTextColor(color);
    }

    /**
     * Reuses the single inflated exit view across dialogs. After the first dialog the view still
     * has a parent, and adding it to a new dialog would throw IllegalStateException, so it is
     * detached first.
     */
    public final void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = LayoutInflater.from(context).inflate(R.layout.exit_dialog_old, null);
        }
        if (exitDialog.getParent() != null) {
            ((ViewGroup) exitDialog.getParent()).removeAllViews();
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.context);
        dialogBuilder.setView(exitDialog);
        dialogBuilder.setCancelable(true);
        dialog = dialogBuilder.create();
        TextView textView = (TextView) exitDialog.findViewById(R.id.tv);
        RelativeLayout yes = (RelativeLayout) exitDialog.findViewById(R.id.btnYes);
        RelativeLayout no = (RelativeLayout) exitDialog.findViewById(R.id.btnNo);
        RatingBar ratingBar = (RatingBar) exitDialog.findViewById(R.id.rate);
        // The title text and both buttons take the current themeColor each time the dialog opens.
        textView.setTextColor(themeColor);
        yes.getBackground().setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
        no.getBackground().setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
        ratingBar.setOnRatingBarChangeListener(this::onRatingChanged);
        no.setOnClickListener(this::onDialogCancelClick);
        yes.setOnClickListener(this::onExitYesClick);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Low ratings just close the app, high ones open the store page
        if (rating <= 3.0f) {
            // The boundary is inclusive: 3.0 stars dismisses the dialog and finishes the activity,
            // 3.5 dismisses the dialog and opens the store page.
            NativeAdManager.INSTANCE.showMessageToast(this.context, "Thank you for feedback");
            dialog.dismiss();
            finish();
        } else {
            dialog.dismiss();
            AppConfig.Companion.rateApp(context);
        }
    }

    private void onDialogCancelClick(View v) {
        dialog.dismiss();
    }

    private void onExitYesClick(View v) {
        dialog.dismiss();
        finish();
    }

    /**
     * This is a silent no-op unless details are loaded, billing exists and it reports ready;
     * exceptions are only printed.
     */
    public final void launchPurchaseFlow() {
        try {
            if (mSkuDetails != null && mBilling != null && mBilling.isReady()) {
                mBilling.launchPurchase(mSkuDetails);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every fragment passed in must be a HelpFragment, otherwise the cast throws
     * ClassCastException. commit queues the swap, so the frame changes after this method returns.
     */
    public final void replaceFragment(Fragment fragment) {
        currentPage = (HelpFragment) fragment;
        this.fragment = fragment;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.frame, fragment);
        beginTransaction.commit();
    }

    /**
     * Flags the change globally through AppUtils.themeChanged and rebinds all bottom cells so
     * their icons and labels take the new colour. It ends by dismissing the shared dialog, so it
     * expects that field to have been set, as it is by showThemeDialog.
     */
    public final void applyThemeColor(int color) {
        AppUtils.themeChanged = true;
        themeColor = color;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        applyThemeColorToViews(color);
        if (mAdHelper != null) {
            mAdHelper.setThemeColor(color);
        }
        AppUtils.saveThemeColor(NewMainActivity.this.context, color);
        dialog.dismiss();
    }

    /**
     * Appends rather than replaces, so it must run once per activity: a second call would give
     * eight icons and cells 4 to 7 with no label text. Four grid columns keep all the cells on one
     * row.
     */
    public final void setupBottomBar() {
        bottomIcons.add(R.drawable.ic_icon_trans_btm);
        bottomIcons.add(R.drawable.ic_voice_btm);
        bottomIcons.add(R.drawable.ic_doc_bottom);
        bottomIcons.add(R.drawable.ic_icon_convert_btm);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rec);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        BottomAdapter bottomAdapter = new BottomAdapter();
        adapter = bottomAdapter;
        recyclerView.setAdapter(bottomAdapter);
    }

    /**
     * Posting puts the tour after onCreate returns instead of running it inside onCreate.
     */
    public final void showTutorial() {
        new Handler(Looper.getMainLooper()).post(new TutorialRunnable(this));
    }


    /**
     * Binds one bottom-bar cell per entry in bottomIcons, reading selectedIndex and themeColor
     * from the activity on each bind. The activity calls notifyItemChanged or notifyDataSetChanged
     * to refresh the cells after either value changes.
     */
    public class BottomAdapter extends RecyclerView.Adapter<BottomAdapter.BottomViewHolder> {

        public BottomAdapter() {
        }

        @Override
        public BottomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BottomViewHolder(LayoutInflater.from(NewMainActivity.this.context).inflate(R.layout.bottom_row, parent, false));
        }

        @Override
        public int getItemCount() {
            return NewMainActivity.this.bottomIcons.size();
        }

        @Override
        public void onBindViewHolder(BottomViewHolder holder, int position) {
            // INVISIBLE, unlike GONE, keeps the unselected label's space, so the row does not shift.
            if (NewMainActivity.this.selectedIndex == position) {
                holder.titleText.setVisibility(View.VISIBLE);
            } else {
                holder.titleText.setVisibility(View.INVISIBLE);
            }
            // These labels are fixed per position; the Doc cell reads "Doc Translator" while the
            // header reads "Doc Translation".
            switch (position) {
                case 0:
                    holder.subtitleText.setText("Translator");
                    break;
                case 1:
                    holder.subtitleText.setText("Voice Translator");
                    break;
                case 2:
                    holder.subtitleText.setText("Doc Translator");
                    break;
                case 3:
                    holder.subtitleText.setText("Text Conversion");
                    break;
                default:
                    break;
            }
            // Colours come from themeColor at bind time, which is why applyThemeColor only needs
            // to call notifyDataSetChanged.
            holder.iconView.setColorFilter(NewMainActivity.this.themeColor);
            holder.titleText.setBackgroundColor(NewMainActivity.this.themeColor);
            holder.iconView.setImageResource(bottomIcons.get(position));
        }

        public class BottomViewHolder extends RecyclerView.ViewHolder {
            public final TextView titleText;
            public final TextView subtitleText;
            public final ImageView iconView;

            public BottomViewHolder(View itemView) {
                super(itemView);
                this.titleText = (TextView) itemView.findViewById(R.id.tv);
                this.subtitleText = (TextView) itemView.findViewById(R.id.tv1);
                this.iconView = (ImageView) itemView.findViewById(R.id.img);
                itemView.setOnClickListener(this::onItemClick);
            }

            /**
             * Saves the old index so that both the old and new cells rebind. Example: on page 1, a
             * tap on cell 2 while no DocFragment is shown sets the header, swaps in DocFragment
             * and rebinds cells 2 and 1, so only cell 2 shows its label. Cells 0 and 1 always
             * rebuild their page, even if it is already shown. Cells 2 and 3 skip that when their
             * page type is already present. If the holder has no adapter position, the index
             * becomes -1 and no case matches.
             */
            private void onItemClick(View v) {
                int previous = NewMainActivity.this.selectedIndex;
                NewMainActivity.this.selectedIndex = getAdapterPosition();
                switch (NewMainActivity.this.selectedIndex) {
                    case 0:
                        headerTitle.setText("Translator");
                        iv_head.setImageResource(R.drawable.ic_icon_trans_new_2);
                        replaceFragment(TranslatorFragment.newInstance("simple", false, mAdHelper));
                        adapter.notifyItemChanged(selectedIndex);
                        break;
                    case 1:
                        headerTitle.setText("Voice Translator");
                        iv_head.setImageResource(R.drawable.ic_icon_trans_new_2);
                        replaceFragment(TranslatorFragment.newInstance("voice", false, mAdHelper));
                        adapter.notifyItemChanged(selectedIndex);
                        break;
                    case 2:
                        if (!(NewMainActivity.this.fragment instanceof DocFragment)) {
                            headerTitle.setText("Doc Translation");
                            iv_head.setImageResource(R.drawable.ic_icon_doc_new);
                            replaceFragment(DocFragment.newInstance(false, mAdHelper));
                            adapter.notifyItemChanged(selectedIndex);
                        }
                        break;
                    case 3:
                        if (!(NewMainActivity.this.fragment instanceof TextConvertFragment)) {
                            headerTitle.setText("Text Conversion");
                            iv_head.setImageResource(R.drawable.ic_icon_convert_new);
                            replaceFragment(TextConvertFragment.newInstance(false, mAdHelper));
                            adapter.notifyItemChanged(selectedIndex);
                        }
                        break;
                }
                NewMainActivity.this.adapter.notifyItemChanged(previous);
            }
        }
    }

}
