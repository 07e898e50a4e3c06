/*
 * Carries out sign-out after the user confirms. First it deletes the entries of the app's data
 * directory, keeping only "lib". Next it writes "signinval" as "false" into the "Signindetails"
 * preferences. Finally it opens a home screen chosen from the "IconsEnable" and "ThemeStyle"
 * values in "Homesettings". All activity references go through the confirming click listener's
 * fragment.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.File;

class PlanetFragmentSignoutConfirmListener implements DialogInterface.OnClickListener {
	final PlanetFragmentSignoutClickListener signoutClickListener;

	PlanetFragmentSignoutConfirmListener(
			PlanetFragmentSignoutClickListener signoutClickListener) {
		this.signoutClickListener = signoutClickListener;
	}

	public void onClick(DialogInterface dialog, int which) {

		clearApplicationData();

		SharedPreferences Sharedsigninaswapref = signoutClickListener.planetFragment
				.getActivity().getSharedPreferences("Signindetails", Context.MODE_PRIVATE); // 0 -
																			// for
																			// private
		SharedPreferences.Editor signinasedit = Sharedsigninaswapref.edit();
		// The flag is stored as the text "false", not as a boolean, so readers must compare
		// strings.
		signinasedit.putString("signinval", "false");
		signinasedit.commit();

		SharedPreferences settings = signoutClickListener.planetFragment
				.getActivity()
				.getSharedPreferences(
						"Homesettings",
						Context.MODE_PRIVATE);
		// Both settings default to "". A missing IconsEnable therefore falls through to the plain
		// BusinessHomeList screen below.
		String IconsEnable = settings.getString("IconsEnable", "");
		String ThemeStyle = settings.getString("ThemeStyle", "");
		// Some theme names are matched ignoring case and others exactly. For example, "listview"
		// still opens BusinessHomeListColorBg, while "tileviewwithlogo" matches no branch. When
		// IconsEnable is "true" but no branch matches, no screen is started at all.
		if (IconsEnable.equalsIgnoreCase("true")) {
			if (ThemeStyle.equalsIgnoreCase("IconView")) {
				Intent in = new Intent(signoutClickListener.planetFragment
						.getActivity(), BusinessHomeIconColorBg.class);
				signoutClickListener.planetFragment.startActivity(in);
			} else if (ThemeStyle.equals("TileviewwithLogoandbigbutton")) {
				Intent in = new Intent(signoutClickListener.planetFragment
						.getActivity(), TileviewwithLogoandbigbutton.class);
				signoutClickListener.planetFragment.startActivity(in);
			} else if (ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
				Intent in = new Intent(signoutClickListener.planetFragment
						.getActivity(),TileviewwithLogoandbigbuttonforBurgerEm.class);
				signoutClickListener.planetFragment.startActivity(in);
			} else if (ThemeStyle.equals("ListViewWithoutIcon")
					|| ThemeStyle.equals("ListViewWithoutLogo")) {
				Intent in = new Intent(signoutClickListener.planetFragment
						.getActivity(), ListViewWithoutIcon.class);
				signoutClickListener.planetFragment.startActivity(in);
			} else if (ThemeStyle.equals("TileViewwithLogo")) {
				Intent in = new Intent(signoutClickListener.planetFragment
						.getActivity(), TileViewwithLogo.class);
				signoutClickListener.planetFragment.startActivity(in);
			} else if (ThemeStyle.equalsIgnoreCase("ListView")) {
				Intent in = new Intent(signoutClickListener.planetFragment
						.getActivity(), BusinessHomeListColorBg.class);
				signoutClickListener.planetFragment.startActivity(in);
			} else if (ThemeStyle.equalsIgnoreCase("TileView")) {
				Intent in = new Intent(signoutClickListener.planetFragment
						.getActivity(), BusinessHomeTileColorBg.class);
				signoutClickListener.planetFragment.startActivity(in);
			} else if (ThemeStyle.equalsIgnoreCase("Scroll X")
					|| ThemeStyle.equalsIgnoreCase("Scroll XLower")) {
				Intent in = new Intent(signoutClickListener.planetFragment
						.getActivity(), BusinessHomeHorizontalLower.class);
				signoutClickListener.planetFragment.startActivity(in);
			} else if (ThemeStyle.equalsIgnoreCase("Manorama")) {
				Intent in = new Intent(signoutClickListener.planetFragment
						.getActivity(), SingleLocation.class);
				signoutClickListener.planetFragment.startActivity(in);
			}
		} else {
			Intent in = new Intent(signoutClickListener.planetFragment
					.getActivity(), BusinessHomeList.class);
			signoutClickListener.planetFragment.startActivity(in);
		}
	}

	/**
	 * The cache directory's parent is the app's private data directory. Each entry in it is
	 * deleted recursively except the one named "lib", which is left in place. Return values from
	 * deleteDir are ignored, so a partial failure passes silently.
	 */
	private void clearApplicationData() {
		File cache = signoutClickListener.planetFragment.getActivity()
				.getCacheDir();
		File appDir = new File(cache.getParent());
		if (appDir.exists()) {
			String[] children = appDir.list();
			for (String s : children) {
				if (!s.equals("lib")) {
					deleteDir(new File(appDir, s));
					// Logs each removed entry name; the path in the message is a fixed pattern,
					// not the real directory.
					Log.i("TAG", "**** File /data/data/APP_PACKAGE/" + s
							+ " DELETED ****");
				}
			}
		}
	}

	/**
	 * Deletes depth-first, children before their parent, because File.delete fails on a non-empty
	 * directory. For a/b/c.txt it removes c.txt, then b, then a. It returns false at the first
	 * failure and leaves the remaining entries. A plain file is deleted directly.
	 */
	public boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}
}
