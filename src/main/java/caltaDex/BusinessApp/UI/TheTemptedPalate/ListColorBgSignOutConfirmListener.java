/*
 * Carries out sign-out once the user confirms. It wipes the app's private data directory, records
 * the signed-out flag, and resets order state and the promotion and delivery-zone values in
 * GlobalClass. It then opens the home screen that matches the saved theme. These steps run in that
 * order inside the dialog click. The screen that opens depends on the Homesettings preferences,
 * which are read after the wipe.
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

class ListColorBgSignOutConfirmListener implements DialogInterface.OnClickListener {
	final ListColorBgSignOutClickListener signOutListener;

	ListColorBgSignOutConfirmListener(ListColorBgSignOutClickListener listener) {
		this.signOutListener = listener;
	}

	public void onClick(DialogInterface dialog, int which) {

		// Runs before the sign-in flag is written, so the "false" committed below lands after the
		// sweep and is not removed by it.
		clearApplicationData();
		SharedPreferences settings = signOutListener.fragment
			.getActivity().getSharedPreferences("Signindetails", Context.MODE_PRIVATE);
		android.content.SharedPreferences.Editor editor = settings.edit();
		editor.putString("signinval", "false");
		editor.commit();
		BusinessHomeListColorBg.count_value = 0;
		FoodOrderAddtoMyOrder addtomyorder = new FoodOrderAddtoMyOrder();
		addtomyorder.resetValues();
		FoodOrderingCategeryItemDetails.selectedvalues1.clear();

		// Every promotion, fee and delivery-zone value held by the GlobalClass singleton is set to
		// null, and the promo count to 0, so none carries over to the next sign-in.
		GlobalClass gc = GlobalClass.getInstance();
		gc.setPromoFee(null);
		gc.setPromotionCode(null);
		gc.setConvenienceFeePercentage(null);
		gc.setTransactionFee(null);
		gc.setDiscountAmount(null);
		gc.setPromotionType(null);
		gc.setDiscountType(null);
		gc.setDiscountAmount(null);
		gc.setUserFirstorder(null);
		gc.setDiscountAmountValue(null);
		gc.setPromocount(0);
		gc.setDeliveryzoneCount(null);
		gc.setDeliveryZoneFee(null);
		gc.setDeliveryZoneTime(null);
		gc.setDeliveryZoneMinimumOrder(null);
		gc.setDeliveryZoneAddressLine1(null);
		gc.setDeliveryZoneAddressCity(null);
		gc.setDeliveryZoneAddressState(null);
		gc.setDeliveryZoneAddressZip(null);
		gc.setDeliveryZoneAddressId(null);
		gc.setDeliveryZoneCertainAmount(null);
		gc.setPromotionCodeName(null);
		gc.setMileageFeeRadius(null);
		gc.setMileageCharge(null);

		SharedPreferences settingshome = signOutListener.fragment
			.getActivity().getSharedPreferences(
				"Homesettings", Context.MODE_PRIVATE);

		// Both settings are read with an empty default, so a missing IconsEnable takes the else
		// branch and opens BusinessHomeList.
		String IconsEnable = settingshome.getString(
			"IconsEnable", "");
		String ThemeStyle = settingshome.getString(
			"ThemeStyle", "");

		// Some theme names match case-sensitively (the Tile variants and the ListViewWithout
		// names) and the rest match in any case. A ThemeStyle that matches none of them starts no
		// activity, and the dialog simply closes.
		if (IconsEnable.equalsIgnoreCase("true")) {
			if (ThemeStyle.equalsIgnoreCase("IconView")) {

				Intent in = new Intent(signOutListener.fragment
					.getActivity(), BusinessHomeIconColorBg.class);
				signOutListener.fragment.startActivity(in);
			} else if (ThemeStyle
				.equals("TileviewwithLogoandbigbutton")) {

				Intent in = new Intent(
					signOutListener.fragment
						.getActivity(),
					TileviewwithLogoandbigbutton.class);
				signOutListener.fragment.startActivity(in);
			} else if (ThemeStyle
				.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
				Intent in = new Intent(
					signOutListener.fragment
						.getActivity(),
					TileviewwithLogoandbigbuttonforBurgerEm.class);
				signOutListener.fragment.startActivity(in);
			} else if (ThemeStyle.equals("ListViewWithoutIcon")
				|| ThemeStyle
				.equals("ListViewWithoutLogo")) {
				Intent in = new Intent(
					signOutListener.fragment
						.getActivity(), ListViewWithoutIcon.class);
				signOutListener.fragment.startActivity(in);
			}

			else if (ThemeStyle.equals("TileViewwithLogo")) {
				Intent in = new Intent(signOutListener.fragment
					.getActivity(), TileViewwithLogo.class);
				signOutListener.fragment.startActivity(in);
			}

			else if (ThemeStyle.equalsIgnoreCase("ListView")) {

				Intent in = new Intent(signOutListener.fragment
					.getActivity(), BusinessHomeListColorBg.class);
				signOutListener.fragment.startActivity(in);
			} else if (ThemeStyle.equalsIgnoreCase("TileView")) {

				Intent in = new Intent(signOutListener.fragment
					.getActivity(), BusinessHomeTileColorBg.class);
				signOutListener.fragment.startActivity(in);
			} else if (ThemeStyle.equalsIgnoreCase("Scroll X")
				|| ThemeStyle.equalsIgnoreCase("Scroll XLower")) {
				Intent in = new Intent(signOutListener.fragment
					.getActivity(),
					BusinessHomeHorizontalLower.class);
				signOutListener.fragment.startActivity(in);
			} else if (ThemeStyle.equalsIgnoreCase("Manorama")) {
				Intent in = new Intent(signOutListener.fragment
					.getActivity(), SingleLocation.class);
				signOutListener.fragment.startActivity(in);
			}
		} else {
			Intent in = new Intent(signOutListener.fragment
				.getActivity(), BusinessHomeList.class);
			signOutListener.fragment.startActivity(in);

		}

	}

	/**
	 * Deletes every entry of the app's data directory, which is the parent of its cache directory,
	 * except lib, and logs each deleted name.
	 */
	private void clearApplicationData() {
		File cache = signOutListener.fragment
			.getActivity().getCacheDir();
		File appDir = new File(cache.getParent());
		if (appDir.exists()) {
			String[] children = appDir.list();
			for (String s : children) {
				if (!s.equals("lib")) {
					deleteDir(new File(appDir, s));
					Log.i("TAG", "**** File /data/data/APP_PACKAGE/" + s
						+ " DELETED ****");
				}
			}
		}
	}

	/**
	 * Works depth-first: children are deleted before their directory, and the first child that
	 * fails stops the walk and returns false, leaving the later children in place. For a plain
	 * file it only deletes that file. For example, a directory holding x and sub/y has y removed
	 * before sub, and both files removed before the directory itself.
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
