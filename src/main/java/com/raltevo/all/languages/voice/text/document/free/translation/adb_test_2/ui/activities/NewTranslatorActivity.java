/*
 * Runs a translator screen: the user picks source and target languages in a searchable dialog,
 * enters text, and the result is saved to a history database and shown in a list. Translation
 * takes one of two paths. DetectTask splits the text, then BatchTranslateTask translates the
 * parts, or TranslateTextTask translates the whole text. Both paths end in translateAndShow. The
 * fields fromIndex, toIndex, category and text are shared by the picker, translation and history
 * code. Tapping a history row opens a detail dialog that can speak, share or copy either text.
 * Speech streams on a background thread and is coordinated with stopSpeech through the speechStops
 * counter.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities;

import util.AppUtils;
import util.HistoryClickListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

import adapter.HistoryAdapter;
import adapter.LanguageAdapter;

import app.storage.TranslationHistoryDb;
import app.storage.AppPrefs;

import app.model.HistoryItem;
import app.model.Language;

import task.BatchTranslateTask;
import task.DetectTask;
import task.TranslateTextTask;

import app.encoding.LanguageRepository;

import androidx.core.content.ContextCompat;
import android.view.inputmethod.InputMethodManager;
import app.di2.AppConfig;
import app.nativead.AppSettings;
import app.nativead.KeyboardHelper;
import app.nativead.NativeAdManager;
import app.nativead.TtsUrlBuilder;

import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NewTranslatorActivity extends BaseActivity implements HistoryClickListener, View.OnClickListener {

    public Activity hostActivity;
    public EditText inputText;
    public RecyclerView recyclerView;
    public HistoryAdapter historyAdapter;
    public List<HistoryItem> historyItems = new ArrayList<>();
    public TranslationHistoryDb historyDb;
    public String category;
    /**
     * Positions in languages for the source and target sides; translateAndShow uses them to look
     * up speech codes when a result arrives. In the voice category, fromIndex is remapped into
     * languages in onLanguageSelected.
     */
    public int fromIndex = 15, toIndex = 1;
    public TextView fromSpinner, toSpinner;

    public ImageView swapButton, translateButton, micButton, fromFlag, toFlag;
    /**
     * Trimmed input captured by startTranslation; translateAndShow stores whatever it holds when a
     * result arrives as the original text.
     */
    public String text;
    public RelativeLayout swipeLayout;
    public AlertDialog dialog;
    public LanguageAdapter languageAdapter;
    public int themeColor;
    public MediaPlayer mediaPlayer;
    // Counts stopSpeech calls, so a player still preparing when one comes is released unplayed.
    private int speechStops;
    public TranslateTextTask textTask;
    public BatchTranslateTask translateTask;
    public DetectTask detectTask;
    /**
     * When non-null, the input is prefilled with it and a back press calls finishAffinity.
     */
    public String copiedLink;
    public ProgressDialog progressDialog;
    public AppPrefs preferences;
    public List<Language> languages, voiceLanguages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_translator);

        hostActivity = this;
        // Not cancelable by the user, so it stays up until dismissProgress runs from
        // translateAndShow or onDestroy dismisses it.
        progressDialog = new ProgressDialog(hostActivity);
        progressDialog.setMessage("Translating");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        languages = LanguageRepository.INSTANCE.getLanguages();
        voiceLanguages = LanguageRepository.INSTANCE.getVoiceLanguages();

        // Must run before preferences or historyDb are used below, because bindViews assigns both.
        bindViews();
        setClickListeners();

        themeColor = ContextCompat.getColor(hostActivity, getMyPref().getThemeColor());
        ((ImageView) findViewById(R.id.iv)).setColorFilter(themeColor);
        swipeLayout.getBackground().setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
        translateButton.setColorFilter(themeColor);
        micButton.setColorFilter(themeColor);
        findViewById(R.id.back).setBackgroundColor(themeColor);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new HistoryAdapter(this, historyItems, this);
        recyclerView.setAdapter(historyAdapter);

        // Without extras no history is loaded, so the list stays empty and the not-found label
        // stays hidden.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            category = extras.getString("Cat");

            copiedLink = extras.getString("copiedLink");
            if (copiedLink != null) {
                inputText.setText(copiedLink);
                findViewById(R.id.layout_simple).setVisibility(View.VISIBLE);
                findViewById(R.id.rel_swipe).setVisibility(View.GONE);
            }
            // A category restores the saved positions, which must be valid indexes into languages;
            // this code is outside any try, so a bad position throws here.
            if (category != null) {
                findViewById(R.id.layout_simple).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_voice).setVisibility(View.GONE);

                fromIndex = preferences.getFromPos();
                toIndex = preferences.getToPos();
                fromSpinner.setText(languages.get(fromIndex).getName());
                toSpinner.setText(languages.get(toIndex).getName());

                micButton.setVisibility(View.GONE);
            }
            // Falls back to the same "simple" key that translateAndShow uses, so inserts and
            // queries match.
            if (category == null) {
                category = "simple";
            }
            // Replaces the list reference; a null or empty result shows the not-found label
            // instead of updating the adapter.
            historyItems = historyDb.getTransactionsByCategory(category);
            if (historyItems != null && historyItems.size() > 0) {
                historyAdapter.updateItems(historyItems);
            } else {
                findViewById(R.id.tv_not_found).setVisibility(View.VISIBLE);
            }
        }
    }

    public final void bindViews() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_anim);
        swapButton = findViewById(R.id.iv_swap);
        inputText = findViewById(R.id.text);
        recyclerView = findViewById(R.id.mRecView);
        toFlag = findViewById(R.id.toFlag);
        fromFlag = findViewById(R.id.fromFlag);
        swipeLayout = findViewById(R.id.rel_swipe);
        fromSpinner = findViewById(R.id.fromSpinner);
        toSpinner = findViewById(R.id.toSpinner);
        translateButton = findViewById(R.id.iv_translate);
        micButton = findViewById(R.id.iv_mic);
        // Shared database instance used for both inserting rows and loading history.
        historyDb = TranslationHistoryDb.Companion.getInstance(this);
        preferences = getMyPref();
        micButton.startAnimation(anim);
        translateButton.startAnimation(anim);
    }

    public final void setClickListeners() {
        fromSpinner.setOnClickListener(this);
        toSpinner.setOnClickListener(this);
        translateButton.setOnClickListener(this);
        swapButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click first stops speech, which also bumps speechStops so a player still preparing
        // is dropped.
        new Thread(this::stopSpeech).start();
        int id = v.getId();
        if (id == R.id.fromSpinner) {
            showLanguagePicker("from");

        } else if (id == R.id.iv_swap) {
            int temp = fromIndex;
            fromIndex = toIndex;
            toIndex = temp;
            String tv_from = fromSpinner.getText().toString().trim();
            String tv_to = toSpinner.getText().toString().trim();
            fromSpinner.setText(tv_to);
            toSpinner.setText(tv_from);
            preferences.setToPos(toIndex);
            preferences.setFromPos(fromIndex);
            fromFlag.setImageResource(languages.get(fromIndex).getFlag());
            toFlag.setImageResource(languages.get(toIndex).getFlag());

        } else if (id == R.id.toSpinner) {
            showLanguagePicker("to");

        } else if (id == R.id.iv_translate) {
            startTranslation();
        }
    }

    /**
     * Builds a new dialog on each call and overwrites the dialog and languageAdapter fields. Only
     * the voice category's source picker lists voiceLanguages; every other case lists languages.
     * Any exception is swallowed, so a failure just shows no dialog.
     */
    public final void showLanguagePicker(String tag) {
        try {
            View layout = LayoutInflater.from(this).inflate(R.layout.dialog_select_lang, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(layout);
            dialog = builder.create();

            SearchView searchView = layout.findViewById(R.id.mSearchView);

            if (category != null) {
                if (category.equals("voice")) {
                    if (tag.equals("from")) {
                        languageAdapter = new LanguageAdapter(this, voiceLanguages, this, dialog, tag);

                    } else {
                        languageAdapter = new LanguageAdapter(this, languages, this, dialog, tag);
                    }
                } else {
                    languageAdapter = new LanguageAdapter(this, languages, this, dialog, tag);
                }

            } else {
                languageAdapter = new LanguageAdapter(this, languages, this, dialog, tag);
            }

            RelativeLayout backgroundLayout = layout.findViewById(R.id.re_bg);
            backgroundLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlueNew));
            // This call runs after the one above, so the theme colour is the one left on the
            // background.
            backgroundLayout.setBackgroundColor(themeColor);

            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            RecyclerView recView = layout.findViewById(R.id.mRecView);
            recView.setLayoutManager(new LinearLayoutManager(this));
            recView.setAdapter(languageAdapter);

            TextView tv_search = layout.findViewById(R.id.tv_search);

            // Tapping the search icon hides the label; closing the search shows it again. showView
            // returns false, so SearchView's default close handling still runs.
            searchView.setOnSearchClickListener(v -> hideView(tv_search, v));
            searchView.setOnClickListener(v -> iconifySearch(searchView, v));
            searchView.setOnCloseListener(() -> showView(tv_search));

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Reads the adapter through the field, so the filter always targets the latest
                    // picker; an empty query passes null to clear the filter.
                    if (getLanguageAdapter(NewTranslatorActivity.this) != null) {
                        if (!TextUtils.isEmpty(newText)) {
                            getLanguageAdapter(NewTranslatorActivity.this).getFilter().filter(newText);
                        } else {
                            getLanguageAdapter(NewTranslatorActivity.this).getFilter().filter(null);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }
            });

            dialog.show();
        } catch (Exception ignored) {
        }
    }

    public static LanguageAdapter getLanguageAdapter(NewTranslatorActivity activity) {
        return activity.languageAdapter;
    }

    public static boolean showView(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        return false;
    }

    public static void iconifySearch(SearchView searchView, View v) {
        searchView.setIconified(false);
    }

    public static void hideView(TextView textView, View v) {
        textView.setVisibility(View.GONE);
    }

    @Override
    public void onLanguageSelected(String name, String tag, int position) {
        try {
            if (tag.equals("from")) {
                fromSpinner.setText(name);
                fromIndex = position;
                if (category != null) {
                    if (!category.equals("voice")) {
                        fromFlag.setImageResource(languages.get(position).getFlag());
                        preferences.setFromPos(position);

                    } else {
                        // Voice positions are saved through the separate "2" setters, so they
                        // don't overwrite the simple category's saved positions.
                        preferences.setFromPos2(position);
                        fromFlag.setImageResource(voiceLanguages.get(position).getFlag());
                        // position indexed voiceLanguages, so it is mapped back to a languages
                        // index by equality. If no match is found, indexOf gives -1, and
                        // translateAndShow's get(fromIndex) then throws inside its try, so no row
                        // is inserted.
                        fromIndex = languages.indexOf(voiceLanguages.get(position));
                    }
                }
            } else {
                toSpinner.setText(name);
                toIndex = position;
                if (category != null) {
                    if (!category.equals("voice")) {
                        toFlag.setImageResource(languages.get(position).getFlag());
                        preferences.setToPos(position);

                    } else {
                        preferences.setToPos2(position);
                        toFlag.setImageResource(languages.get(position).getFlag());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Language names (not codes) are read from the labels and passed to the tasks. The whole
     * method is wrapped so a failure leaves the screen unchanged.
     */
    public final void startTranslation() {
        try {
            new KeyboardHelper((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideKeyboard(inputText);
            text = inputText.getText().toString().trim();

            // text is already trimmed, so whitespace-only input counts as empty and no progress
            // dialog is shown.
            if (TextUtils.isEmpty(text.trim())) {
                NativeAdManager.INSTANCE.showMessageToast(this, "Please Enter Text First!");
                return;
            }

            if (!getInternetController().isNetworkAvailable()) {
                NativeAdManager.INSTANCE.showMessageToast(this, "No Internet Connection");
                return;
            }

            String targetLang = toSpinner.getText().toString().trim();
            String sourceLang = fromSpinner.getText().toString().trim();

            // Shown only after both checks pass, so the early returns above never leave it open.
            showProgress();

            if (AppUtils.needsDetection(text)) {
                detectTask = new DetectTask(hostActivity);
                // target and source are captured now, so changing a picker while the task runs
                // doesn't affect this request.
                detectTask.setOnDetectedListener(result -> translateDetected(targetLang, sourceLang, result));
                detectTask.execute(text);

            } else {
                runTextTranslate(targetLang, sourceLang);
            }

        } catch (Exception ignored) {
        }
    }

    public final void runTextTranslate(String target, String from) {
        textTask = new TranslateTextTask(target, from, false);
        textTask.setOnResultListener(result -> onTextResult(target, from, result));
        textTask.execute(text);
    }

    public final void runBatchTranslate(List<String> translatedText, String target, String from) {
        translateTask = new BatchTranslateTask(translatedText, target, from, false);
        translateTask.setOnResultListener(result -> onDetectTextResult(target, from, result));
        translateTask.execute();
    }

    /**
     * The detector's raw List is treated as a list of strings without a check; the parts go to the
     * batch task in order.
     */
    private void translateDetected(String targetCode, String sourceCode, List sentences) {
        List<String> translatedText = sentences;
        runBatchTranslate(translatedText, targetCode, sourceCode);
    }

    private void onTextResult(String target, String from, String result) {
        translateAndShow(result, target, from);
    }

    private void onDetectTextResult(String target, String from, String result) {
        translateAndShow(result, target, from);
    }

    /**
     * Dismisses progress first, so the dialog closes even when the insert fails. An empty result
     * is reported as a connection problem. Otherwise, language codes are looked up by name and
     * speech codes by the current fromIndex/toIndex. A null result throws on equals, which the
     * catch logs.
     */
    public final void translateAndShow(String formattedTranslatedText, String target, String from) {
        dismissProgress();
        try {
            if (category == null) {
                category = "simple";
            }
            if (formattedTranslatedText.equals("")) {
                NativeAdManager.INSTANCE.showMessageToast(this, "No Internet Connection");
            } else {
                if (historyDb != null) {
                    historyDb.insertTransaction(category, target, from, text, formattedTranslatedText,
                            LanguageRepository.INSTANCE.findByName(from).getCode(),
                            LanguageRepository.INSTANCE.findByName(target).getCode(),
                            LanguageRepository.INSTANCE.getLanguages().get(fromIndex).getSpeechCode(),
                            LanguageRepository.INSTANCE.getLanguages().get(toIndex).getSpeechCode());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside the try, so the list and not-found label follow the database after both
        // success and failure.
        if (historyDb != null) {
            historyItems = historyDb.getTransactionsByCategory(category);

            if (historyItems != null && historyItems.size() > 0) {
                historyAdapter.updateItems(historyItems);
                findViewById(R.id.tv_not_found).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_not_found).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An empty speech code means speech isn't available for that language. Playback runs on a new
     * thread because playSpeech prepares the player synchronously.
     */
    public final void speakText(String text, String language) {
        try {
            if (language.equals("")) {
                NativeAdManager.INSTANCE.showMessageToast(this, "Speak Language not Supported");
            } else {
                if (getInternetController().isNetworkAvailable()) {
                    Thread speakButtonThread = new Thread(() -> playSpeech(text, language));
                    speakButtonThread.start();
                } else {
                    NativeAdManager.INSTANCE.showMessageToast(this, "Check Internet Connection");
                }
            }
        } catch (Exception ignored) {
        }
    }

    // Streams speech audio from the speech endpoint (TtsUrlBuilder's address)
    private void playSpeech(String text, String language) {
        // Stopping the old player and reading the counter happen under one lock. The blocking
        // prepare runs outside it, so stopSpeech isn't held up.
        int stops;
        synchronized (this) {
            stopSpeech();
            stops = speechStops;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            // Errors in setDataSource or prepare are ignored; the player is then still stored or
            // released below like any other, so stopSpeech later frees it.
            player.setDataSource(this, Uri.parse(TtsUrlBuilder.INSTANCE.buildUrl(text, language)));
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepare();
        } catch (Exception ignored) {
        }
        synchronized (this) {
            // A stop that came while this player was being prepared releases it instead.
            if (stops != speechStops) player.release(); else mediaPlayer = player;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSpeech();
        progressDialog.dismiss();

        if (textTask != null) {
            textTask.setOnResultListener(null);
        }

        try {
            if (translateTask != null) {
                try {
                    translateTask.cancel(true);
                } catch (Exception ignored) {
                }
                translateTask.setOnResultListener(null);
            }
        } catch (Exception ignored) {
        }
        try {
            if (detectTask != null) {
                try {
                    detectTask.cancel(true);
                } catch (Exception ignored) {
                }
                detectTask.setOnDetectedListener(null);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shares the activity lock with playSpeech. The counter goes up even when no player exists,
     * which is what drops a player still preparing. mediaPlayer is released and cleared whether or
     * not stop succeeded.
     */
    public final synchronized void stopSpeech() {
        speechStops++;
        try {
            if (mediaPlayer != null) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        Log.d("cvv", "onDismiss: mp");
                    }
                } catch (Exception e) {
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Speech is stopped on pause, and again on stop.
        stopSpeech();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopSpeech();
    }

    /**
     * Dismisses only while the dialog is showing and the activity is neither finishing nor
     * destroyed; any exception is swallowed.
     */
    public final void dismissProgress() {
        try {
            if (progressDialog.isShowing() && !hostActivity.isFinishing()) {
                if (!hostActivity.isDestroyed()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The isShowing check keeps repeated calls from showing a second dialog on top of the first.
     */
    public final void showProgress() {
        try {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onHistoryClick(HistoryItem item) {
        showHistoryDetail(item);
    }

    /**
     * Routes through onBackPressed, so it only leaves when copiedLink is set.
     */
    @Override
    public void setupContent() {
        onBackPressed();
    }

    // Back only leaves the app when opened with copied text
    @Override
    public void onBackPressed() {
        if (copiedLink != null) {
            finishAffinity();
        }
    }

    /**
     * The local views named fromSpinner and toSpinner shadow the fields, which stay untouched.
     */
    public final void showHistoryDetail(HistoryItem item) {
        // Reuses the dialog field shared with the language picker. A null speech code throws on
        // equals and is logged, and then no dialog appears.
        try {
            View layout = LayoutInflater.from(this).inflate(R.layout.dialog_history_detail2, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(layout);
            dialog = builder.create();

            TextView tv_firstText = layout.findViewById(R.id.tv);
            TextView fromSpinner = layout.findViewById(R.id.fromSpinner);
            TextView toSpinner = layout.findViewById(R.id.toSpinner);
            TextView to_spinner2 = layout.findViewById(R.id.to_lang);
            TextView tv_secondText = layout.findViewById(R.id.tv_original);
            ImageView iv_speak1 = layout.findViewById(R.id.iv_speak);
            ImageView iv_share1 = layout.findViewById(R.id.iv_share);
            ImageView iv_copy1 = layout.findViewById(R.id.iv_copy);
            TextView from_spinner2 = layout.findViewById(R.id.from_lang);
            ImageView speakOriginalButton = layout.findViewById(R.id.iv_speak2);
            ImageView shareOriginalButton = layout.findViewById(R.id.iv_share2);
            ImageView copyOriginalButton = layout.findViewById(R.id.iv_copy2);

            LinearLayout linearLayout = layout.findViewById(R.id.llll);
            linearLayout.getBackground().setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);

            // An empty speech code hides that side's speak button, matching speakText's
            // unsupported case.
            if (item.getToSpeak().equals("")) {
                iv_speak1.setVisibility(View.GONE);
            }
            if (item.getFromSpeak().equals("")) {
                speakOriginalButton.setVisibility(View.GONE);
            }

            tv_firstText.setText(item.getTranslatedText());
            fromSpinner.setText(item.getFromLang());
            from_spinner2.setText(item.getFromLang());
            toSpinner.setText(item.getToLang());
            to_spinner2.setText(item.getToLang());
            tv_secondText.setText(item.getOriginalText());

            // The translated side speaks with toSpeak and the original side with fromSpeak.
            iv_speak1.setOnClickListener(v -> speakFirstText(item, v));
            speakOriginalButton.setOnClickListener(v -> speakSecondText(item, v));
            iv_share1.setOnClickListener(v -> shareFirstText(item, v));
            shareOriginalButton.setOnClickListener(v -> shareSecondText(item, v));
            iv_copy1.setOnClickListener(v -> copyFirstText(item, v));
            copyOriginalButton.setOnClickListener(v -> copySecondText(item, v));

            if (dialog.getWindow() != null) {
                // Makes the window behind the layout transparent, so only the tinted layout
                // background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In each "First"/"Second" pair, First acts on the translated text and Second on the original;
     * the View argument is not used.
     */
    private void speakFirstText(HistoryItem item, View v) {
        speakText(item.getTranslatedText(), item.getToSpeak());
    }

    private void speakSecondText(HistoryItem item, View v) {
        speakText(item.getOriginalText(), item.getFromSpeak());
    }

    /**
     * Passes the text to the share helper along with this activity as context.
     */
    private void shareFirstText(HistoryItem item, View v) {
        AppConfig.Companion.shareText(this, item.getTranslatedText());
    }

    private void shareSecondText(HistoryItem item, View v) {
        AppConfig.Companion.shareText(this, item.getOriginalText());
    }

    /**
     * Passes the text to the copy helper along with this activity as context.
     */
    private void copyFirstText(HistoryItem item, View v) {
        AppSettings.Companion.copyText(this, item.getTranslatedText());
    }

    private void copySecondText(HistoryItem item, View v) {
        AppSettings.Companion.copyText(this, item.getOriginalText());
    }
}
