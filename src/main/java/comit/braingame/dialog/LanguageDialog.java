/*
 * Language picker dialog placed at screen coordinates given by the caller, listing every supported
 * language except the one stored in shared preferences. onCreateView injects the preferences,
 * shows the current flag, reads the position arguments and fills a RecyclerView through
 * LanguageAdapter, which reports taps back via onLanguageSelected. A selection applies the locale,
 * and if the language changed it saves the new id and posts a LanguageChangeEvent. It then plays a
 * closing animation; when that ends, the flag goes to SettingsActivity and the dialog dismisses.
 */
package comit.braingame.dialog;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import comit.braingame.BrainMatchApplication;
import comit.braingame.R;
import comit.braingame.activity.SettingsActivity;
import comit.braingame.adapter.LanguageAdapter;
import comit.braingame.events.LanguageChangeEvent;
import comit.braingame.general.LocaleManager;
import comit.braingame.listener.OnLanguageListener;
import comit.braingame.model.Language;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LanguageDialog extends AppCompatDialogFragment implements OnLanguageListener {

	public static final String LEFT = "LEFT";
	public static final String TOP = "TOP";
	public static final String WIDTH = "WIDTH";
	public static final String HEIGHT = "HEIGHT";

	/**
	 * Window position and size in pixels, read from the arguments in onCreateView; onResume
	 * applies left, top and width, and height is read but not applied.
	 */
	private int left;
	private int top;
	private int width;
	private int height;

    /**
     * Id of the active language, one of the ids used in getLanguages; it defaults to 2 when
     * nothing is stored.
     */
    private int currentLanguageId;

    @BindView(R.id.languageListContainerRL) ViewGroup languageListContainerRL;
	@BindView(R.id.languageRV) RecyclerView languageRV;
	@BindView(R.id.flagIV) ImageView flagIV;

    /**
     * Filled by resolveDaggerDependencyInjection, so it stays null until onCreateView reaches that
     * call.
     */
    @Inject SharedPreferences brainMatchSharedPreferences;

	/**
	 * Callers pass the rectangle where the dialog window should appear.
	 */
	public static LanguageDialog newInstance(int left, int top, int width, int height) {
		LanguageDialog languageDialog = new LanguageDialog();
		Bundle args = new Bundle();
		args.putInt(LEFT, left);
		args.putInt(TOP, top);
		args.putInt(WIDTH, width);
		args.putInt(HEIGHT, height);
		languageDialog.setArguments(args);
		return languageDialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_language_dialog, container, false);

		ButterKnife.bind(this, rootView);

        // Must come before the preference read below, which would otherwise use a null field.
        resolveDaggerDependencyInjection();

        currentLanguageId = brainMatchSharedPreferences.getInt("CURRENT_LANGUAGE_ID", 2);

		setCurrentLanguageIcon();

		left = getArguments().getInt(LEFT);
		top = getArguments().getInt(TOP);
		width = getArguments().getInt(WIDTH);
		height = getArguments().getInt(HEIGHT);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

		languageRV.setHasFixedSize(true);
		languageRV.setLayoutManager(layoutManager);

        LanguageAdapter languageAdapter = new LanguageAdapter(getLanguages(), this);

        languageRV.setAdapter(languageAdapter);

        // Opening animation on the list container; onLanguageSelected plays scale_up before
        // dismissing.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_down);
        languageListContainerRL.startAnimation(anim);

		return rootView;
	}

    private ArrayList<Language> getLanguages() {
        Language srbLang = new Language(1, getString(R.string.serbian), R.drawable.srb_flag_ico, "sr");
        Language engLang = new Language(2, getString(R.string.english), R.drawable.gbr_flag, "en");
        Language frnLang = new Language(3, getString(R.string.farnce), R.drawable.fra_flag_ico, "fr");
        Language gerLang = new Language(4, getString(R.string.germany), R.drawable.ger_flag_ico, "de");

        ArrayList<Language> allLanguages = new ArrayList<>();
        allLanguages.add(srbLang);
        allLanguages.add(engLang);
        allLanguages.add(frnLang);
        allLanguages.add(gerLang);

        // This is an alias, not a copy, so removing from languages also removes from allLanguages.
        // The break after the single removal stops the for-each loop before it continues over the
        // changed list. For example, currentLanguageId 2 leaves Serbian, French and German.
        ArrayList<Language> languages = allLanguages;

        // The currently selected language is not offered in the list
        for (Language language : allLanguages) {

            if (language.getId() == currentLanguageId) {
                languages.remove(language);
                break;
            }
        }
        return languages;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style is set in onCreate so it is in place before the dialog is built.
		setStyle(STYLE_NORMAL, R.style.LanguageDialog);
	}

	@Override
	public void onResume() {
		Window window = getDialog().getWindow();
		// TOP|LEFT gravity makes params.x and params.y offsets from the top-left corner, so the
		// window lands at the coordinates given to newInstance.
		window.setGravity(Gravity.TOP | Gravity.LEFT);
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = left;
		params.y = top;
		params.width = width;
		window.setAttributes(params);
		super.onResume();
	}

	@Override
	public void onLanguageSelected(final Language selectedLanguage) {

		// The locale is applied even when the same language is picked again; only a changed id is
		// saved and broadcast.
		LocaleManager.setNewLocale(getActivity(), selectedLanguage.getLanguageCode());

		if (currentLanguageId != selectedLanguage.getId()) {
			currentLanguageId = selectedLanguage.getId();
            brainMatchSharedPreferences.edit().putInt("CURRENT_LANGUAGE_ID", currentLanguageId).apply();
			// Other parts of the app learn of the change through the default EventBus.
			EventBus.getDefault().post(new LanguageChangeEvent());
		}

		Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_up);
        languageListContainerRL.startAnimation(anim);

		// Dismissal waits until the scale_up animation has finished.
		anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The cast assumes the host activity is SettingsActivity, which receives the
                // chosen flag drawable to refresh its own UI.
                SettingsActivity settingsActivity = (SettingsActivity) getActivity();
                settingsActivity.updateUIAfterLanguageChanges(selectedLanguage.getIconDrawable());

                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
	}

    private void resolveDaggerDependencyInjection() {
        ((BrainMatchApplication) getActivity().getApplication())
                .mainComponent(getActivity()).inject(this);
    }

	private void setCurrentLanguageIcon() {

        // Re-reads the preference into a local that shadows the field of the same name.
        int currentLanguageId = brainMatchSharedPreferences.getInt("CURRENT_LANGUAGE_ID", 2);

        // Fallback when the stored id is outside the switch cases; for example, 7 still shows the
        // English flag.
        int drawableId = R.drawable.gbr_flag_ico;

        // Language ids: 1 Serbian, 2 English, 3 French, 4 German
        switch (currentLanguageId) {
            case 1:
                drawableId = R.drawable.srb_flag_ico;
                break;
            case 2:
                drawableId = R.drawable.gbr_flag_ico;
                break;
            case 3:
                drawableId = R.drawable.fra_flag_ico;
                break;
            case 4:
                drawableId = R.drawable.ger_flag_ico;
                break;
        }

		flagIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), drawableId));
	}
}
