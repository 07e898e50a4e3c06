package caltaDex.BusinessApp.UI.TheTemptedPalate;
import android.app.ListActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class SubmitOrder extends ListActivity {

	String DiscountAmountValue, Currency, PromotionCode1,
			DiscountAmount, DiscountType, OrderMinimum, PromotionType, PromotionName, UserFirstorder;
	String TaxFee;
	/**
	 * Commission is a percentage of the order charges, and the transaction fee is a flat amount.
	 * Both stay 0 unless they are set elsewhere.
	 */
	double CommissionPercentageamount = 0, TransactionFeeamount = 0;

	ImageView RemovePromo;
	TextView PromoTitle, PromoFee, MileagefeeView,
			DeliveryFeeView, RedeemTxt,NoRedemeTxt, Conveniencerfee;
	static TextView TaxFeeView;
	static TextView TaxService;
	Button Redeem;
	TableRow PromoCode, RedeemRow, NoRedemeTxtrow, Conveniencerow,taxid,taxsvcid;
	String subtot;
	int count1;

	int PromoCount;

	/**
	 * Item prices as displayed, each starting with a one-character currency sign. They are summed
	 * to rebuild the subtotal.
	 */
	static ArrayList<String> itemprice;

	static TextView Subtotal;
	static TextView totalSum;

	int promocount = 0;
	boolean delivery = false;
	String DeliveryFee, DZoneMileageRadius, DZoneMileageFeetotal, ConvenienceType, ConvenienceFeePercentage;
	double total2 = 0.0;
	DecimalFormat num11;

	boolean click = true;
	String[] splittax;

	/**
	 * Applies the loaded promotion to the order once the subtotal meets OrderMinimum. Otherwise it
	 * clears every promotion value held in GlobalClass. Only "User Discount" promotions change the
	 * total; any other type shows a donation message instead.
	 */
	private void addPromotoOrder() {

		String Test = Subtotal.getText().toString();
		// The subtotal label starts with one currency character, so substring(1) drops it before
		// comparing. OrderMinimum must parse as a number, or this throws.
		if (Double.valueOf(Test.substring(1, Test.length())) >= Double
				.valueOf(OrderMinimum)) {
			Redeem.setBackgroundResource(R.drawable.normal_multi);

			PromoCode.setVisibility(Button.VISIBLE);

			final DecimalFormat num1 = new DecimalFormat("#.##");

			PromoTitle.setText(PromotionName);
			Double Discount = Double.parseDouble(DiscountAmount);

			DecimalFormat df = new DecimalFormat("0.00");
			df.setMaximumFractionDigits(2);
			String Discounttot = df.format(Discount);


			String tot = Subtotal.getText().toString();

			tot = tot.substring(1, tot.length());

			if (DiscountType.equalsIgnoreCase("$ Amount") && PromotionType.equalsIgnoreCase("User Discount")) {

				// A fixed-amount discount is capped at the subtotal so the order total cannot go
				// below zero from the discount alone.
				if(Double.parseDouble(tot)<Double.parseDouble(Discounttot))
				{
					String singlechk = String.valueOf(Double.parseDouble(tot));
					Discounttot = singlechk;
				}
				DiscountAmountValue = Discounttot;

				PromoFee.setText("-" + Currency
						+ df.format(Double.parseDouble(DiscountAmountValue)));
				promocount = 1;
			} else if (DiscountType.equalsIgnoreCase("% Discount") && PromotionType.equalsIgnoreCase("User Discount")) {
				// Percent discount is the subtotal times the rate over 100. For example, 40.00 at
				// 15 gives 6.0.
				Discounttot = String.valueOf(Double.parseDouble(tot)
						* Discount / 100);
				DiscountAmountValue = Discounttot;

				PromoFee.setText("-" + Currency
						+ df.format(Double.parseDouble(DiscountAmountValue)));

				promocount = 1;
			} else {
				RedeemRow.setVisibility(Button.GONE);
				RedeemTxt.setVisibility(Button.GONE);
				PromoCode.setVisibility(Button.GONE);

				NoRedemeTxtrow.setVisibility(Button.VISIBLE);

				if(DiscountType.equalsIgnoreCase("$ Amount"))
				{
					// Discounttot here is the configured amount formatted with "0.00", such as 5
					// giving "5.00". It is not capped at the subtotal, unlike the user-discount
					// branch.
					NoRedemeTxt.setText(Html.fromHtml("Thank you!!!<br></br>A donation of -" + Currency + Discounttot + " will be made in your name to:<br></br> " + PromotionName));

				}else if(DiscountType.equalsIgnoreCase("% Discount"))
				{
					// For a non-user "% Discount", Discounttot is the rate formatted with "0.00",
					// so only the whole part is shown. For example, 12.50 becomes "12".
					String[] discountsplit = Discounttot.split("\\."); //Split Decimal Value

					NoRedemeTxt.setText(Html.fromHtml("Thank you!!!<br></br>A donation of " +discountsplit[0] + "% will be made in your name to:<br></br> " + PromotionName));

				}

			}

			final DecimalFormat num = new DecimalFormat("#.##");

			final DecimalFormat num11 = new DecimalFormat("#.##");
			double total_Commision,subtotal_Conv,totalamt;
			String taxsvc;
			// promocount is 1 only when one of the two "User Discount" branches ran. Donation
			// promotions skip all fee and total work.
			if (promocount == 1) {

				if (delivery) {
					RemovePromo.setVisibility(Button.VISIBLE);

					total2 = 0.00;
					// The subtotal is rebuilt from itemprice rather than read from the label. Each
					// entry's first character, the currency sign, is stripped. An empty list gives
					// 0.00.
					for (int i = 0; i < itemprice.size(); i++) {
						total2 = total2
								+ Double.parseDouble(itemprice.get(i).substring(
										1));

					}
					DecimalFormat df1 = new DecimalFormat("0.00");
					df1.setMaximumFractionDigits(2);
					String Discounttot1 = df1.format(total2);

					subtot = Discounttot1;

					Double Taxamount = 0.0;

					Double SubTax = 0.0;
					// A null or empty TaxFee is stored back as "0.00", so the tax shows as zero.
					if (TaxFee == null) {
						TaxFee = "0.00";
						SubTax = (Double.valueOf(subtot) * Double
								.parseDouble(TaxFee)) / 100;
						// Formatting with "#.##" and parsing back rounds the tax to at most two
						// decimals. For example, 40.00 at 8.875 gives 3.55.
						Taxamount = Double.parseDouble(num11.format(
								SubTax).toString());



						// "#.##" drops trailing zeros. 2.5 becomes "2.5", which is padded to
						// "2.50". A whole value such as 3 becomes "3", which is padded to "3.00".
						if(num.format(Taxamount).contains("."))
						{
							splittax = num.format(Taxamount).split("\\.");
							if(splittax[1].length() == 1)
							{
								TaxFeeView.setText(Currency + num.format(Taxamount)
										+ "0");
							}else
							{
								TaxFeeView.setText(Currency + num.format(Taxamount));
							}
						}else
						{
							TaxFeeView.setText(Currency + num.format(Taxamount)
									+ ".00");
						}


					} else {

						if (!TaxFee.equalsIgnoreCase("")) {

							SubTax = (Double.valueOf(subtot) * Double
									.parseDouble(TaxFee)) / 100;
							Taxamount = Double.parseDouble(num11.format(
									SubTax).toString());
							if(num.format(Taxamount).contains("."))
							{
								splittax = num.format(Taxamount).split("\\.");
								if(splittax[1].length() == 1)
								{
									TaxFeeView.setText(Currency + num.format(Taxamount)
											+ "0");
								}else
								{
									TaxFeeView.setText(Currency + num.format(Taxamount));
								}
							}else
							{
								TaxFeeView.setText(Currency + num.format(Taxamount)
										+ ".00");
							}

						} else {
							TaxFee = "0.00";
							SubTax = (Double.valueOf(subtot) * Double
									.parseDouble(TaxFee)) / 100;
							Taxamount = Double.parseDouble(num11.format(
									SubTax).toString());

							if(num.format(Taxamount).contains("."))
							{
								splittax = num.format(Taxamount).split("\\.");
								if(splittax[1].length() == 1)
								{
									TaxFeeView.setText(Currency + num.format(Taxamount)
											+ "0");
								}else
								{
									TaxFeeView.setText(Currency + num.format(Taxamount));
								}
							}else
							{
								TaxFeeView.setText(Currency + num.format(Taxamount)
										+ ".00");
							}
						}
					}

					// The tax used in the total is read back from the label, so it matches what
					// was displayed. The leading currency character is removed.
					String taxtot = TaxFeeView.getText().toString();
					taxtot = taxtot.substring(1, taxtot.length());


					GlobalClass globalvariable = GlobalClass.getInstance();
					DeliveryFee = globalvariable.getDeliveryZoneFee();

					System.out.println("DeliveryFee "+DeliveryFee);


					DZoneMileageRadius = globalvariable.getMileageFeeRadius();
					DZoneMileageFeetotal = globalvariable.getMileageCharge();

					// When no mileage charge is set, both mileage values become "0" so the later
					// parseDouble calls still work.
					if (DZoneMileageFeetotal == null) {
						DZoneMileageRadius = "0";
						DZoneMileageFeetotal = "0";
					}


					// A missing or empty delivery fee is stored as "0.00" for the same reason.
					if (DeliveryFee == null) {
						DeliveryFee = "0.00";
						DeliveryFeeView.setText(Currency + DeliveryFee);

					} else {

						if (!DeliveryFee.equalsIgnoreCase("")) {
							DeliveryFeeView.setText(Currency +
									DeliveryFee);
							if (DZoneMileageRadius != null
									&& DZoneMileageFeetotal != null) {
								MileagefeeView.setText(Currency
										+ DZoneMileageFeetotal);
							}
						} else {
							DeliveryFee = "0.00";
							DeliveryFeeView.setText(Currency +
									DeliveryFee);
						}
					}

					double subtotal_Conv1;
					// The convenience fee applies only when its value is non-empty and not "0" or
					// "0.00". In that case, tax and service are shown together in one row.
					if(ConvenienceFeePercentage != null
							&& !ConvenienceFeePercentage
							.equalsIgnoreCase("")
							&& !ConvenienceFeePercentage
							.equalsIgnoreCase("0")&&
							!ConvenienceFeePercentage
									.equalsIgnoreCase("0.00")){


						Conveniencerow.setVisibility(View.GONE);
						taxid.setVisibility(View.GONE);
						taxsvcid.setVisibility(View.VISIBLE);

						// "% Convenience" means a share of the subtotal. Any other type treats the
						// value as a flat amount. Both are rounded to two decimals.
						if(ConvenienceType.equalsIgnoreCase("% Convenience")) {
							subtotal_Conv1 = (Double.parseDouble(subtot) * Double.parseDouble(ConvenienceFeePercentage)/100);
							subtotal_Conv = Double.parseDouble(num11.format(
									subtotal_Conv1).toString());

						}else
						{
							subtotal_Conv = Double.parseDouble(ConvenienceFeePercentage);
							subtotal_Conv = Double.parseDouble(num11.format(
									subtotal_Conv).toString());

						}

						// Commission is a percentage of everything charged so far: subtotal, tax,
						// delivery, mileage and convenience. For example, (40 + 3.55 + 5 + 0 + 2)
						// × 3 / 100 = 1.5165, which rounds to 1.52.
						total_Commision = ((Double.parseDouble(subtot) + Taxamount + Double
								.parseDouble(DeliveryFee)) + Double
								.parseDouble(DZoneMileageFeetotal)+subtotal_Conv) * CommissionPercentageamount / 100;
						total_Commision = Double.parseDouble(num11.format(
								total_Commision).toString());
						totalamt = subtotal_Conv + total_Commision;
						totalamt = Double.parseDouble(num11.format(
								totalamt).toString());

						// The transaction fee is a flat amount added after the commission. It is
						// not itself subject to commission.
						double Conveniencetotal = (totalamt+ TransactionFeeamount);



						Conveniencetotal = Double.parseDouble(num11.format(
								Conveniencetotal).toString());

						df.setMaximumFractionDigits(2);

						String Conveniencetotalfinal = df.format(Conveniencetotal);

						Conveniencerfee.setText(Currency+Conveniencetotalfinal);

						DecimalFormat df2 = new DecimalFormat("0.00");
						// The combined row shows tax plus the whole convenience total. It is
						// formatted with "0.00", so it always has two decimals.
						taxsvc = df2.format(Taxamount +Conveniencetotal);
						TaxService.setText(Currency
								+ taxsvc);

						GlobalClass globaldata = GlobalClass.getInstance();
						globaldata.setConvenienceFee(ConvenienceFeePercentage);
						globaldata.setComissionFee(String.valueOf(CommissionPercentageamount));
						globaldata.setConvenienceFeePercentage(String.valueOf(CommissionPercentageamount));
						globaldata.setTransactionFee(String.valueOf(TransactionFeeamount));


						// The discount is computed again against the subtotal rebuilt from
						// itemprice. This replaces the value derived from the label above.
						if (DiscountType.equalsIgnoreCase("$ Amount") && PromotionType.equalsIgnoreCase("User Discount")) {

							if(Double.parseDouble(subtot)<Double.parseDouble(Discounttot))
							{
								Discounttot = String.valueOf(Double.valueOf(subtot));

							}
							DiscountAmountValue = Discounttot;

							PromoFee.setText("-" + Currency
									+ df.format(Double.parseDouble(DiscountAmountValue)));
							promocount = 1;
						} else if (DiscountType.equalsIgnoreCase("% Discount") && PromotionType.equalsIgnoreCase("User Discount")) {
							Discounttot = String.valueOf(Double.valueOf(subtot)
									* Discount / 100);

							DiscountAmountValue = Discounttot;

							PromoFee.setText("-" + Currency
									+ df.format(Double.parseDouble(DiscountAmountValue)));

							promocount = 1;
						}
						GlobalClass globalPromovariable = GlobalClass
								.getInstance();
						// PromoFee and the rounded discount are published to GlobalClass right
						// after they are set for this fee path.
						globalPromovariable.setPromoFee(PromoFee.getText()
								.toString());
						globalPromovariable.setDiscountAmountValue(
								df.format(Double.parseDouble(DiscountAmountValue)));

						// Total = subtotal + tax + delivery + mileage + convenience − discount.
						// The discount is first rounded to two decimals so it matches the figure
						// shown on screen.
						totalSum.setText(Currency
								+ String.valueOf(num.format(Double
								.valueOf(subtot).doubleValue()
								+ Double.valueOf(taxtot).doubleValue()
								+ Double.parseDouble(DeliveryFee)
								+ Double.parseDouble(DZoneMileageFeetotal)+Conveniencetotal
								- Double.parseDouble(df.format(Double.parseDouble(DiscountAmountValue))))));

						// "#.##" prints whole totals without a decimal point, so ".00" is
						// appended. For example, "48" becomes "48.00".
						if (totalSum.getText().toString().contains(".") == false) {
							totalSum.setText(totalSum.getText().toString() + ".00");
						}
					}else
					{


						// With no convenience fee, the total leaves out the convenience row
						// entirely.
						Conveniencerow.setVisibility(View.GONE);

						if (DiscountType.equalsIgnoreCase("$ Amount") && PromotionType.equalsIgnoreCase("User Discount")) {

							if(Double.parseDouble(subtot)<Double.parseDouble(Discounttot))
							{
								Discounttot = String.valueOf(Double.valueOf(subtot));

							}
							DiscountAmountValue = Discounttot;

							PromoFee.setText("-" + Currency
									+ df.format(Double.parseDouble(DiscountAmountValue)));
							promocount = 1;
						} else if (DiscountType.equalsIgnoreCase("% Discount") && PromotionType.equalsIgnoreCase("User Discount")) {
							Discounttot = String.valueOf(Double.valueOf(subtot)
									* Discount / 100);

							DiscountAmountValue = Discounttot;

							PromoFee.setText("-" + Currency
									+ df.format(Double.parseDouble(DiscountAmountValue)));

							promocount = 1;
						}
						GlobalClass globalPromovariable = GlobalClass
								.getInstance();
						globalPromovariable.setPromoFee(PromoFee.getText()
								.toString());
						globalPromovariable.setDiscountAmountValue(
								df.format(Double.parseDouble(DiscountAmountValue)));

						totalSum.setText(Currency
								+ String.valueOf(num.format(Double
								.valueOf(subtot).doubleValue()
								+ Double.valueOf(taxtot).doubleValue()
								+ Double.parseDouble(DeliveryFee)
								+ Double.parseDouble(DZoneMileageFeetotal)
								- Double.parseDouble(df.format(Double.parseDouble(DiscountAmountValue))))));

						if (totalSum.getText().toString().contains(".") == false) {
							totalSum.setText(totalSum.getText().toString() + ".00");
						}

					}


				} else {

					// Non-delivery path: it follows the same steps, but delivery and mileage fees
					// are never read or added.
					RemovePromo.setVisibility(Button.VISIBLE);

					total2 = 0.00;
					for (int i = 0; i < itemprice.size(); i++) {
						total2 = total2
								+ Double.parseDouble(itemprice.get(i).substring(
										1));

					}
					DecimalFormat df1 = new DecimalFormat("0.00");
					df1.setMaximumFractionDigits(2);
					String Discounttot1 = df1.format(total2);

					subtot = Discounttot1;

					Double Taxamount = 0.0;

					Double SubTax = 0.0;
					if (TaxFee == null) {
						TaxFee = "0.00";
						SubTax = (Double.valueOf(subtot) * Double
								.parseDouble(TaxFee)) / 100;
						Taxamount = Double.parseDouble(num11.format(
								SubTax).toString());



						if(num.format(Taxamount).contains("."))
						{
							splittax = num.format(Taxamount).split("\\.");
							if(splittax[1].length() == 1)
							{
								TaxFeeView.setText(Currency + num.format(Taxamount)
										+ "0");
							}else
							{
								TaxFeeView.setText(Currency + num.format(Taxamount));
							}
						}else
						{
							TaxFeeView.setText(Currency + num.format(Taxamount)
									+ ".00");
						}


					} else {

						if (!TaxFee.equalsIgnoreCase("")) {

							SubTax = (Double.valueOf(subtot) * Double
									.parseDouble(TaxFee)) / 100;
							Taxamount = Double.parseDouble(num11.format(
									SubTax).toString());
							if(num.format(Taxamount).contains("."))
							{
								splittax = num.format(Taxamount).split("\\.");
								if(splittax[1].length() == 1)
								{
									TaxFeeView.setText(Currency + num.format(Taxamount)
											+ "0");
								}else
								{
									TaxFeeView.setText(Currency + num.format(Taxamount));
								}
							}else
							{
								TaxFeeView.setText(Currency + num.format(Taxamount)
										+ ".00");
							}

						} else {
							TaxFee = "0.00";
							SubTax = (Double.valueOf(subtot) * Double
									.parseDouble(TaxFee)) / 100;
							Taxamount = Double.parseDouble(num11.format(
									SubTax).toString());

							if(num.format(Taxamount).contains("."))
							{
								splittax = num.format(Taxamount).split("\\.");
								if(splittax[1].length() == 1)
								{
									TaxFeeView.setText(Currency + num.format(Taxamount)
											+ "0");
								}else
								{
									TaxFeeView.setText(Currency + num.format(Taxamount));
								}
							}else
							{
								TaxFeeView.setText(Currency + num.format(Taxamount)
										+ ".00");
							}
						}
					}

					String taxtot = TaxFeeView.getText().toString();
					taxtot = taxtot.substring(1, taxtot.length());

					double subtotal_Conv1;
					if(ConvenienceFeePercentage != null
							&& !ConvenienceFeePercentage
							.equalsIgnoreCase("")
							&& !ConvenienceFeePercentage
							.equalsIgnoreCase("0")&&
							!ConvenienceFeePercentage
									.equalsIgnoreCase("0.00")){

						Conveniencerow.setVisibility(View.GONE);
						taxid.setVisibility(View.GONE);
						taxsvcid.setVisibility(View.VISIBLE);


						if(ConvenienceType.equalsIgnoreCase("% Convenience")) {
							subtotal_Conv1 = (Double.parseDouble(subtot) * Double.parseDouble(ConvenienceFeePercentage)/100);
							subtotal_Conv = Double.parseDouble(num11.format(
									subtotal_Conv1).toString());

						}else
						{
							subtotal_Conv = Double.parseDouble(ConvenienceFeePercentage);
							subtotal_Conv = Double.parseDouble(num11.format(
									subtotal_Conv).toString());

						}

						// Commission here covers only subtotal, tax and convenience, because there
						// are no delivery charges.
						total_Commision = (Double.parseDouble(subtot) + Taxamount +subtotal_Conv) * CommissionPercentageamount / 100;

						total_Commision = Double.parseDouble(num11.format(
								total_Commision).toString());
						totalamt = subtotal_Conv + total_Commision;

						totalamt = Double.parseDouble(num11.format(
								totalamt).toString());


						double Conveniencetotal = (totalamt+ TransactionFeeamount);

						Conveniencetotal = Double.parseDouble(num11.format(
								Conveniencetotal).toString());

						df.setMaximumFractionDigits(2);

						String Conveniencetotalfinal = df.format(Conveniencetotal);


						Conveniencerfee.setText(Currency+Conveniencetotalfinal);

						DecimalFormat df3 = new DecimalFormat("0.00");
						taxsvc = df3.format(Taxamount +Conveniencetotal);
						TaxService.setText(Currency
								+ taxsvc);

						GlobalClass globaldata = GlobalClass.getInstance();
						globaldata.setConvenienceFee(ConvenienceFeePercentage);
						globaldata.setComissionFee(String.valueOf(CommissionPercentageamount));
						globaldata.setConvenienceFeePercentage(String.valueOf(CommissionPercentageamount));
						globaldata.setTransactionFee(String.valueOf(TransactionFeeamount));


						if (DiscountType.equalsIgnoreCase("$ Amount") && PromotionType.equalsIgnoreCase("User Discount")) {

							if(Double.parseDouble(subtot)<Double.parseDouble(Discounttot))
							{
								Discounttot = String.valueOf(Double.valueOf(subtot));

							}
							DiscountAmountValue = Discounttot;

							PromoFee.setText("-" + Currency
									+ df.format(Double.parseDouble(DiscountAmountValue)));
							promocount = 1;
						} else if (DiscountType.equalsIgnoreCase("% Discount") && PromotionType.equalsIgnoreCase("User Discount")) {
							Discounttot = String.valueOf(Double.valueOf(subtot)
									* Discount / 100);

							DiscountAmountValue = Discounttot;

							PromoFee.setText("-" + Currency
									+ df.format(Double.parseDouble(DiscountAmountValue)));

							promocount = 1;
						}
						GlobalClass globalPromovariable = GlobalClass
								.getInstance();
						globalPromovariable.setPromoFee(PromoFee.getText()
								.toString());
						globalPromovariable.setDiscountAmountValue(
								df.format(Double.parseDouble(DiscountAmountValue)));

						// Total = subtotal + tax + convenience − discount.
						totalSum.setText(Currency
								+ String.valueOf(num.format(Double
								.valueOf(subtot).doubleValue()
								+ Double.valueOf(taxtot).doubleValue()
								+ Conveniencetotal
								- Double.parseDouble(df.format(Double.parseDouble(DiscountAmountValue))))));

						if (totalSum.getText().toString().contains(".") == false) {
							totalSum.setText(totalSum.getText().toString() + ".00");
						}

					}else {
						Conveniencerow.setVisibility(View.GONE);

						if (DiscountType.equalsIgnoreCase("$ Amount") && PromotionType.equalsIgnoreCase("User Discount")) {


							if(Double.parseDouble(subtot)<Double.parseDouble(Discounttot))
							{
								Discounttot = String.valueOf(Double.valueOf(subtot));

							}

							DiscountAmountValue = Discounttot;

							PromoFee.setText("-" + Currency
									+ df.format(Double.parseDouble(DiscountAmountValue)));
							promocount = 1;
						} else if (DiscountType.equalsIgnoreCase("% Discount") && PromotionType.equalsIgnoreCase("User Discount")) {
							Discounttot = String.valueOf(Double.valueOf(subtot)
									* Discount / 100);

							DiscountAmountValue = Discounttot;

							PromoFee.setText("-" + Currency
									+ df.format(Double.parseDouble(DiscountAmountValue)));

							promocount = 1;
						}
						GlobalClass globalPromovariable = GlobalClass
								.getInstance();
						globalPromovariable.setPromoFee(PromoFee.getText()
								.toString());
						globalPromovariable.setDiscountAmountValue(
								df.format(Double.parseDouble(DiscountAmountValue)));

						// Total = subtotal + tax − discount.
						totalSum.setText(Currency
								+ String.valueOf(num.format(Double
								.valueOf(subtot).doubleValue()
								+ Double.valueOf(taxtot).doubleValue()
								- (Double.parseDouble(df.format(Double.parseDouble(DiscountAmountValue)))))));

						if (totalSum.getText().toString().contains(".") == false) {
							totalSum.setText(totalSum.getText().toString() + ".00");
						}
					}

				}
			}

			// These values are written after any applied promotion, including donation-only ones.
			// DiscountAmountValue must already hold a number from an earlier pass, or the parse
			// here throws.
			GlobalClass globalPromovariable = GlobalClass.getInstance();
			globalPromovariable.setPromoFee(PromoFee.getText().toString());
			globalPromovariable.setPromoTitle(PromoTitle.getText().toString());
			globalPromovariable.setPromotionCode(PromotionCode1);
			globalPromovariable.setDiscountAmount(DiscountAmount);

			globalPromovariable.setDiscountAmountValue(df.format (Double.parseDouble(DiscountAmountValue)));
			globalPromovariable.setDiscountType(DiscountType);
			globalPromovariable.setPromotionType(PromotionType);
			globalPromovariable.setPromocount(promocount);
			globalPromovariable.setUserFirstorder(UserFirstorder);


			// count1 equal to 2 tags the promotion as a coupon. Every other value clears the name.
			if(count1==2)
			{
				globalPromovariable.setPromotionCodeName("Coupon");
			}else
			{
				globalPromovariable.setPromotionCodeName(null);
			}
			// click is set to false only after a promotion has been applied, not on the
			// below-minimum path.
			click = false;
		}else{

			// Below the minimum, the button style is reset and the user is told the required
			// amount. All promotion state is then cleared so a stale discount cannot carry into
			// the order.
			Redeem.setBackgroundResource(R.drawable.go_btn_bg);

			DecimalFormat df = new DecimalFormat("0.00");
			df.setMaximumFractionDigits(2);
			Toast.makeText(getApplicationContext(),"Minimum order amount should be "+Currency+df.format(Double.parseDouble(OrderMinimum)), Toast.LENGTH_LONG).show();
			PromoCount=0;
			GlobalClass globalPromovariable = GlobalClass.getInstance();
			globalPromovariable.setPromoFee(null);
			globalPromovariable.setPromoTitle(null);
			globalPromovariable.setPromotionCode(null);
			globalPromovariable.setDiscountAmount(null);
			globalPromovariable.setDiscountAmountValue(null);
			globalPromovariable.setDiscountType(null);
			globalPromovariable.setPromotionType(null);
			globalPromovariable.setPromocount(0);
			globalPromovariable.setUserFirstorder(null);
			globalPromovariable.setPromotionCodeName(null);
		}

	}
}
