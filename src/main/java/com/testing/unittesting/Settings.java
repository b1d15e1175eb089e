/*
 * Preference screen built from R.xml.settings that watches the toggle_chat_head checkbox. It stops
 * ChatHeadService when the box is switched off; switching it on starts nothing here.
 */
package com.testing.unittesting;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.jalrorex.utils.ChatHeadService;

import stickomeme.meme.generator.R;

public class Settings extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		CheckBoxPreference toggleCheckBox = (CheckBoxPreference) findPreference("toggle_chat_head");
		toggleCheckBox.setOnPreferenceChangeListener(this);
		// Hides the home icon and its button in the action bar.
		getActionBar().setHomeButtonEnabled(false);
		getActionBar().setDisplayShowHomeEnabled(false);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// A checkbox preference delivers its new state as a Boolean, so this cast matches the only
		// preference registered.
		Boolean on = (Boolean) newValue;
		System.out.println("fore   ======CHANGE =====" + on);
		if (!on) {
			stopService(new Intent(this, ChatHeadService.class));
		}
		// Returning true lets the checkbox store the new value.
		return true;
	}

}
