/*
 * Holds order, promotion, delivery-zone, restaurant and app-branding values as static fields, so
 * one screen can set a value and any other can read it back later without passing it along. Each
 * value has a static getter and setter that only read or replace its field. Nothing is checked,
 * parsed or computed here, so amounts and counts kept as strings stay in whatever text form the
 * caller stored. The values are shared by every caller for as long as the class stays loaded, and
 * a later set replaces an earlier one for everyone. getInstance hands out one lazily created
 * object, but because every field is static, that object reaches the same values as the static
 * methods.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>
 * 
 * GlobalClass class define the global variables in the application
 * </p>
 * 
 * 
 */

public class GlobalClass implements Serializable {
	/**
	 * The single object returned by getInstance; it stays null until the first call.
	 */
	private static GlobalClass instance;
	private static String AppLogo;
	private static String Restaurant;
	/**
	 * Explicitly null, which is also the default for a static String, so getOrderDate returns null
	 * until setOrderDate is called.
	 */
	private static String OrderDate = null;
	/**
	 * Unlike the other String fields, this one starts as "0" rather than null, so getComissionFee
	 * returns "0" before any setter call.
	 */
	private static String ComissionFee="0";
	private static String CatogoryId;
	private static String ConvenienceType;
	private static String ConvenienceFee;
	private static String ConvenienceFeePercentage;
	/**
	 * Both lists hold rows as maps from string keys to string values. The setters store the list
	 * reference passed in, not a copy, so later changes the caller makes to that list show through
	 * the getters.
	 */
	private static ArrayList<HashMap<String, String>> appfeatureList;
	private static ArrayList<HashMap<String, String>> LocationsList;
	/**
	 * The delivery-zone values are kept as text, including the count, fee, time and minimum order.
	 * Callers that do arithmetic must parse them and handle null when nothing has been set.
	 */
	private static String deliveryzoneCount;
	private static String deliveryZoneFee;
	private static String deliveryZoneTime;
	private static String deliveryZoneMinimumOrder;
	private static String deliveryZoneAddressLine1;
	private static String DeliveryZoneAddressLine2;
	private static String deliveryZoneAddressCity;
	private static String deliveryZoneAddressState;
	private static String deliveryZoneAddressZip;
	private static String deliveryZoneAddressId;
	private static String deliveryZoneCertainAmount;
	private static String DeliveryZoneID;
	
	/**
	 * The promotion values are String fields that read null until set; only Promocount below is
	 * numeric.
	 */
	private static String PromoFee;
	private static String PromoTitle;
	private static String PromotionName;
	private static String DiscountAmount;
	private static String OrderMinimum;
	private static String PromotionType;
	private static String DiscountType;
	private static String UserFirstorder;
	private static String DiscountAmountValue;
	private static String MileageFeeRadius;
	private static String MileageCharge;

	private static String TransactionFee;
	
	private static String RestaurantPhoneno;
	private static String DeliveryFee;
	private static String TaxesBystate;
	private static String PromotionDiscountAmount;
	private static String PromotionCode;
	private static String OrderTip;
	private static String SubTotal;
	private static String OrderPaymentType;
	private static String UserId;
	private static String Back;
	private static String RestaurantLocation;
	private static String imgtxt;
	private static String Line1;
	private static String citysatarzip;
	private static String miles;
	private static String openclose;
	private static String contactno;
	private static String appcuisintypes;
	private static String appdescription;
	private static String AppThemeName;
	
	/**
	 * An int, so it reads 0, not null, before setPromocount is called.
	 */
	private static int Promocount;
	private static String PromotionCodeName;
	
	/**
	 * ConvenienceType, ConvenienceFee and ConvenienceFeePercentage are three separate fields.
	 * Nothing here ties them together or keeps them consistent, so setting one leaves the others
	 * as they were.
	 */
	public static String getConvenienceType() {
		return ConvenienceType;
	}

	public static void setConvenienceType(String convenienceType) {
		ConvenienceType = convenienceType;
	}

	/**
	 * MileageFeeRadius and MileageCharge are stored independently as text, and no unit or number
	 * format is enforced here.
	 */
	public static String getMileageFeeRadius() {
		return MileageFeeRadius;
	}

	public static void setMileageFeeRadius(String mileageFeeRadius) {
		MileageFeeRadius = mileageFeeRadius;
	}

	public static String getMileageCharge() {
		return MileageCharge;
	}

	public static void setMileageCharge(String mileageCharge) {
		MileageCharge = mileageCharge;
	}

	/**
	 * The getter is spelled with "Id" and the setter below with "ID"; both reach the same
	 * DeliveryZoneID field.
	 */
	public static String getDeliveryZoneId() {
		return DeliveryZoneID;
	}
	public static void setDeliveryZoneID(String deliveryZoneId) {
		DeliveryZoneID = deliveryZoneId;
	}

	/**
	 * Returns the field directly. Callers see "0" before any set and afterwards whatever text was
	 * last stored, including null if null was passed in.
	 */
	public static String getComissionFee() {
		return ComissionFee;
	}

	public static void setComissionFee(String comissionFee) {
		ComissionFee = comissionFee;
	}

	/**
	 * Returns the stored list itself, or null if setAppfeatureList was never called.
	 */
	public static ArrayList<HashMap<String, String>> getAppfeatureList() {
		return appfeatureList;
	}

	public static String getConvenienceFee() {
		return ConvenienceFee;
	}

	public static void setConvenienceFee(String convenienceFee) {
		ConvenienceFee = convenienceFee;
	}

	public static void setAppfeatureList(
			ArrayList<HashMap<String, String>> appfeatureList) {
		// The class name is needed because the parameter has the same name as the field; without
		// it the assignment would write the parameter to itself and leave the field unchanged.
		GlobalClass.appfeatureList = appfeatureList;
	}

	public static ArrayList<HashMap<String, String>> getLocationsList() {
		return LocationsList;
	}

	public static void setLocationsList(
			ArrayList<HashMap<String, String>> locationsList) {
		LocationsList = locationsList;
	}

	/**
	 * The count is a String, so a caller comparing it with a number must parse it first, and it is
	 * null before setDeliveryzoneCount runs.
	 */
	public static String getDeliveryzoneCount() {
		return deliveryzoneCount;
	}

	public static void setDeliveryzoneCount(String deliveryzoneCount) {
		GlobalClass.deliveryzoneCount = deliveryzoneCount;
	}

	public static String getDeliveryZoneFee() {
		return deliveryZoneFee;
	}

	public static void setDeliveryZoneFee(String deliveryZoneFee) {
		GlobalClass.deliveryZoneFee = deliveryZoneFee;
	}

	public static String getDeliveryZoneTime() {
		return deliveryZoneTime;
	}

	public static void setDeliveryZoneTime(String deliveryZoneTime) {
		GlobalClass.deliveryZoneTime = deliveryZoneTime;
	}

	public static String getDeliveryZoneMinimumOrder() {
		return deliveryZoneMinimumOrder;
	}

	public static void setDeliveryZoneMinimumOrder(String deliveryZoneMinimumOrder) {
		GlobalClass.deliveryZoneMinimumOrder = deliveryZoneMinimumOrder;
	}

	public static String getDeliveryZoneAddressLine1() {
		return deliveryZoneAddressLine1;
	}

	public static void setDeliveryZoneAddressLine1(
			String deliveryZoneAddressLine1) {
		GlobalClass.deliveryZoneAddressLine1 = deliveryZoneAddressLine1;
	}

	public static String getDeliveryZoneAddressLine2() {
		return DeliveryZoneAddressLine2;
	}

	public static void setDeliveryZoneAddressLine2(
			String deliveryZoneAddressLine2) {
		// The field name starts with a capital letter, so the parameter does not shadow it and no
		// class prefix is needed, unlike the neighbouring address setters.
		DeliveryZoneAddressLine2 = deliveryZoneAddressLine2;
	}

	public static String getDeliveryZoneAddressCity() {
		return deliveryZoneAddressCity;
	}

	public static void setDeliveryZoneAddressCity(
			String deliveryZoneAddressCity) {
		GlobalClass.deliveryZoneAddressCity = deliveryZoneAddressCity;
	}

	public static String getDeliveryZoneAddressState() {
		return deliveryZoneAddressState;
	}

	public static void setDeliveryZoneAddressState(
			String deliveryZoneAddressState) {
		GlobalClass.deliveryZoneAddressState = deliveryZoneAddressState;
	}

	public static String getDeliveryZoneAddressZip() {
		return deliveryZoneAddressZip;
	}

	public static void setDeliveryZoneAddressZip(String deliveryZoneAddressZip) {
		GlobalClass.deliveryZoneAddressZip = deliveryZoneAddressZip;
	}

	public static String getDeliveryZoneAddressId() {
		return deliveryZoneAddressId;
	}

	public static void setDeliveryZoneAddressId(String deliveryZoneAddressId) {
		GlobalClass.deliveryZoneAddressId = deliveryZoneAddressId;
	}

	public static String getDeliveryZoneCertainAmount() {
		return deliveryZoneCertainAmount;
	}

	public static void setDeliveryZoneCertainAmount(
			String deliveryZoneCertainAmount) {
		GlobalClass.deliveryZoneCertainAmount = deliveryZoneCertainAmount;
	}

	public static String getTransactionFee() {
		return TransactionFee;
	}

	public static void setTransactionFee(String transactionFee) {
		TransactionFee = transactionFee;
	}

	public static String getAppLogo() {
		return AppLogo;
	}

	public static void setAppLogo(String appLogo) {
		AppLogo = appLogo;
	}

	public static String getOrderDate() {
		return OrderDate;
	}

	/**
	 * Passing null puts the order date back in its starting state.
	 */
	public static void setOrderDate(String orderDate) {
		OrderDate = orderDate;
	}

	public static String getCatogoryId() {
		return CatogoryId;
	}

	public static void setCatogoryId(String catogoryId) {
		CatogoryId = catogoryId;
	}

	public static String getRestaurant() {
		return Restaurant;
	}

	public static void setRestaurant(String restaurant) {
		Restaurant = restaurant;
	}
	public static String getDiscountAmountValue() {
		return DiscountAmountValue;
	}

	public static void setDiscountAmountValue(String discountAmountValue) {
		DiscountAmountValue = discountAmountValue;
	}

	public static String getConvenienceFeePercentage() {
		return ConvenienceFeePercentage;
	}

	public static void setConvenienceFeePercentage(
			String convenienceFeePercentage) {
		ConvenienceFeePercentage = convenienceFeePercentage;
	}
	
	public static int getPromocount() {
		return Promocount;
	}

	public static void setPromocount(int promocount) {
		Promocount = promocount;
	}
	public static String getPromoFee() {
		return PromoFee;
	}

	public static void setPromoFee(String promoFee) {
		PromoFee = promoFee;
	}
	public static String getPromoTitle() {
		return PromoTitle;
	}

	public static void setPromoTitle(String promoTitle) {
		PromoTitle = promoTitle;
	}
	public static String getPromotionName() {
		return PromotionName;
	}

	public static void setPromotionName(String promotionName) {
		PromotionName = promotionName;
	}
	public static String getDiscountAmount() {
		return DiscountAmount;
	}

	public static void setDiscountAmount(String discountAmount) {
		DiscountAmount = discountAmount;
	}
	public static String getOrderMinimum() {
		return OrderMinimum;
	}

	public static void setOrderMinimum(String orderMinimum) {
		OrderMinimum = orderMinimum;
	}
	public static String getPromotionType() {
		return PromotionType;
	}

	public static void setPromotionType(String promotionType) {
		PromotionType = promotionType;
	}
	public static String getDiscountType() {
		return DiscountType;
	}

	public static void setDiscountType(String discountType) {
		DiscountType = discountType;
	}
	/**
	 * The getter and setter for UserFirstorder are separated by the PromotionCodeName pair but
	 * work on the same field.
	 */
	public static String getUserFirstorder() {
		return UserFirstorder;
	}
	
	public static String getPromotionCodeName() {
		return PromotionCodeName;
	}

	public static void setPromotionCodeName(String promotionCodeName) {
		PromotionCodeName = promotionCodeName;
	}

	public static void setUserFirstorder(String userFirstorder) {
		UserFirstorder = userFirstorder;
	}
	public static String getRestaurantPhoneno() {
		return RestaurantPhoneno;
	}

	public static void setRestaurantPhoneno(String restaurantPhoneno) {
		RestaurantPhoneno = restaurantPhoneno;
	}
	public static String getDeliveryFee() {
		return DeliveryFee;
	}

	public static void setDeliveryFee(String deliveryFee) {
		DeliveryFee = deliveryFee;
	}
	public static String getTaxesBystate() {
		return TaxesBystate;
	}

	public static void setTaxesBystate(String taxesBystate) {
		TaxesBystate = taxesBystate;
	}
	public static String getPromotionDiscountAmount() {
		return PromotionDiscountAmount;
	}

	public static void setPromotionDiscountAmount(
			String promotionDiscountAmount) {
		PromotionDiscountAmount = promotionDiscountAmount;
	}
	public static String getPromotionCode() {
		return PromotionCode;
	}

	public static void setPromotionCode(String promotionCode) {
		PromotionCode = promotionCode;
	}
	public static String getOrderTip() {
		return OrderTip;
	}

	public static void setOrderTip(String orderTip) {
		OrderTip = orderTip;
	}
	/**
	 * SubTotal, OrderTip, DeliveryFee and TaxesBystate are separate strings and no total is
	 * computed here. Any total has to be built by the caller from the individual getters.
	 */
	public static String getSubTotal() {
		return SubTotal;
	}

	public static void setSubTotal(String subTotal) {
		SubTotal = subTotal;
	}
	public static String getOrderPaymentType() {
		return OrderPaymentType;
	}

	public static void setOrderPaymentType(String orderPaymentType) {
		OrderPaymentType = orderPaymentType;
	}
	public static String getUserId() {
		return UserId;
	}

	public static void setUserId(String userId) {
		UserId = userId;
	}

	/**
	 * Back has no default, so it reads null until setBack is called.
	 */
	public static String getBack() {
		return Back;
	}

	public static void setBack(String back) {
		Back = back;
	}
	public static String getRestaurantLocation() {
		return RestaurantLocation;
	}

	public static void setRestaurantLocation(String restaurantLocation) {
		RestaurantLocation = restaurantLocation;
	}

	public static String getImgtxt() {
		return imgtxt;
	}

	public static void setImgtxt(String imgtxt) {
		GlobalClass.imgtxt = imgtxt;
	}

	/**
	 * These single-valued fields hold one set of values at a time. Setting them again replaces the
	 * earlier values for every reader.
	 */
	public static String getLine1() {
		return Line1;
	}

	public static void setLine1(String line1) {
		Line1 = line1;
	}

	public static String getCitysatarzip() {
		return citysatarzip;
	}

	public static void setCitysatarzip(String citysatarzip) {
		GlobalClass.citysatarzip = citysatarzip;
	}

	public static String getMiles() {
		return miles;
	}

	public static void setMiles(String miles) {
		GlobalClass.miles = miles;
	}

	public static String getOpenclose() {
		return openclose;
	}

	public static void setOpenclose(String openclose) {
		GlobalClass.openclose = openclose;
	}

	public static String getContactno() {
		return contactno;
	}

	public static void setContactno(String contactno) {
		GlobalClass.contactno = contactno;
	}

	public static String getAppcuisintypes() {
		return appcuisintypes;
	}

	public static void setAppcuisintypes(String appcuisintypes) {
		GlobalClass.appcuisintypes = appcuisintypes;
	}

	public static String getAppdescription() {
		return appdescription;
	}

	public static void setAppdescription(String appdescription) {
		GlobalClass.appdescription = appdescription;
	}

	public static String getAppThemeName() {
		return AppThemeName;
	}

	public static void setAppThemeName(String appThemeName) {
		AppThemeName = appThemeName;
	}

	/**
	 * Creates the object on the first call and returns that same object afterwards. Serializing it
	 * writes none of the values above, because Java serialization skips static fields.
	 */
	public static GlobalClass getInstance() {
		if (instance == null) {
			instance = new GlobalClass();
		}
		return instance;
	}
}
