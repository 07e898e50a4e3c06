package stub.service.parts;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import stub.service.Reply;
import stub.service.Request;
import stub.service.Store;
import stub.service.StubService;

/**
 * Part G (checkout, payment, order history): a location's payment settings, coupon codes,
 * promotion codes and their use per user, vendor payment fees; the orders the app sends
 * (InsertNewOrder, kept in G_orders, G_orderItems, G_orderChoices), a user's orders, an order's
 * details and lines, updates and deletes; a location's details; and the payment page. The payment
 * page is a billing service's stand-in: it never answers paid, only the cancel paths the app
 * watches for (Status=PaymentCancel, and Status=Cancel for its Cancel link).
 */
public class OrderActions implements StubService.Actions {

	private Store store;

	@Override
	public void register(StubService s) {
		store = s.store;
		s.action("GetRestaurantAppInfoExceptCusineTypesByLocationId", req -> Reply.xml(Reply.list(
				"RestaurantAppInfoListByLocationId", "RestaurantAppInfo",
				store.where("G_paymentSettings", "LocationId", req.get("LocationId")),
				Arrays.asList("InPersonPayments", "OnlinePayments", "ConvenienceFeePercentage", "ConvenienceType",
						"CommissionPercentage"))));
		s.action("PaymentTypeSelectByVendorName", req -> Reply.xml(Reply.list("PaymentTypeListByVendorName",
				"PaymentType", store.where("G_paymentTypes", "VendorName", req.get("VendorName")),
				Arrays.asList("CommissionPercentage", "TransactionFee"))));
		s.action("CouponDetailsByCodeandLocationId", req -> {
			List<Map<String, String>> found = new ArrayList<Map<String, String>>();
			for (Map<String, String> c : store.where("G_coupons", "code", req.get("code"))) {
				if (c.get("LocationId").equals(req.get("LocationId")) && c.get("Type").equalsIgnoreCase(req.get("Type"))) {
					found.add(c);
				}
			}
			return Reply.xml(Reply.list("GetCouponDetailsByIdList", "Coupon", found,
					Arrays.asList("Title", "MaxAmount", "Discount", "DiscountType")));
		});
		s.action("PromoCodeValidityCheck", req -> {
			Map<String, String> p = promotion(req.get("AppId"), req.get("PromoCode"));
			if (p == null) {
				return Reply.xml("<PromoCodeValidityList></PromoCodeValidityList>"
						+ Reply.element("ErrorMessage", "Invalid Promotion Code"));
			}
			return Reply.xml(Reply.list("PromoCodeValidityList", "PromoCode", List.of(p),
					Arrays.asList("PromotionName", "OrderMinimum", "OrderMaximum", "PromotionType", "DiscountAmount",
							"MaxDiscountAmount", "DiscountType", "MaxDiscountType", "UserFirstorder")));
		});
		s.action("PromocodeMaxLimitByUserid", req -> {
			int used = 0;
			for (Map<String, String> o : store.where("G_orders", "UserId", req.get("UserId"))) {
				if (req.get("PromoCode").equalsIgnoreCase(o.get("PromotionCode"))) {
					used++;
				}
			}
			Map<String, String> p = null;
			for (Map<String, String> r : store.where("G_promotions", "PromoCode", req.get("PromoCode"))) {
				p = r;
			}
			boolean over = p != null && used >= Integer.parseInt(p.get("MaxUsesPerUser"));
			Map<String, String> r = new LinkedHashMap<String, String>();
			r.put("AuthorizationError", over ? "You have already used this Promotion Code" : "");
			r.put("SuccessMsg", over ? "" : "Promotion Code applied");
			return Reply.xml(Reply.list("Already10Questions", "Result", List.of(r)));
		});
		s.action("InsertNewOrder", this::insert);
		s.action("AllOrdersByUserIdandAppId", this::ordersOfUser);
		s.action("GetOrderDetails", req -> {
			List<Map<String, String>> lines = store.where("G_orderItems", "GenerateId", req.get("GenerateId"));
			return Reply.xml(Reply.list("GetOrderedList", "Order", lines, Arrays.asList("ItemName")));
		});
		s.action("GetOrderDetailsByNewOrderId", req -> {
			Map<String, String> o = store.find("G_orders", "NewOrderId", req.get("NewOrderId"));
			String head = Reply.list("GetOrderedList", "Order", o == null ? List.of() : List.of(orderHead(o)),
					Arrays.asList("ContactNumber1", "PaymentMode", "SubTotal", "OrderTip", "PromotionCode",
							"PromotionDiscountAmount", "TaxesByOrder", "DeliveryFee"));
			return Reply.xml(head + items(req.get("NewOrderId")));
		});
		s.action("GetNewOrderDetails", req -> Reply.xml("<Items>" + items(req.get("NewOrderId")) + "</Items>"));
		s.action("GetOrderDetailsByOrderId", req -> {
			Map<String, String> o = store.find("G_orders", "GenerateId", req.get("GenerateId"));
			if (o == null) {
				o = store.find("G_orders", "NewOrderId", req.get("OrderId"));
			}
			return Reply.xml(o == null ? "<RestaurantOrder/>"
					: "<RestaurantOrder>" + Reply.element("AddressId", o.get("AddressId")) + "</RestaurantOrder>");
		});
		s.action("GetOrdersSettingsbyAppId", req -> {
			List<Map<String, String>> found = new ArrayList<Map<String, String>>();
			for (Map<String, String> l : store.table("appLocations")) {
				if (l.get("AppId").equalsIgnoreCase(req.get("AppId"))) {
					found.addAll(store.where("G_orderEmails", "LocationId", l.get("LocationId")));
				}
			}
			return Reply.xml(Reply.list("OrdersSettingsListByAppId", "OrdersSettings", found,
					Arrays.asList("PickupEmailAddress", "DeliveryEmailAddress")));
		});
		s.action("UpdateUpNewOrders", req -> {
			Map<String, String> o = store.find("G_orders", "GenerateId", req.get("GenerateId"));
			if (o == null) {
				return Reply.status(404, "No order " + req.get("GenerateId"));
			}
			for (String f : new String[] { "DeliveryDate", "EntityType", "Time", "PhoneNumber", "Quantity", "TotalPrice" }) {
				if (req.field(f) != null) {
					o.put(f, req.get(f));
				}
			}
			return Reply.ok();
		});
		s.action("UpdateTotalOrderAddress", req -> {
			Map<String, String> a = req.record("Address");
			for (Map<String, String> o : store.where("G_orders", "AddressId", req.get("AddressId"))) {
				o.putAll(a);
			}
			return Reply.ok();
		});
		s.action("UserDeleteOrdersUpdate", req -> {
			Map<String, String> o = store.find("G_orders", "NewOrderId", req.get("NewOrderId"));
			if (o == null) {
				return Reply.status(404, "No order " + req.get("NewOrderId"));
			}
			o.put("UserDeleted", "true");
			return Reply.ok();
		});
		s.action("DeleteOrderByNewOrderId", req -> {
			Map<String, String> o = store.find("G_orders", "NewOrderId", req.get("NeworderId"));
			if (o == null) {
				return Reply.status(404, "No order " + req.get("NeworderId"));
			}
			store.table("G_orders").remove(o);
			store.table("G_orderItems").removeAll(store.where("G_orderItems", "NewOrderId", o.get("NewOrderId")));
			store.table("G_orderChoices").removeAll(store.where("G_orderChoices", "NewOrderId", o.get("NewOrderId")));
			return Reply.ok();
		});
		s.action("GetAppLocationDetailsByLocationId", req -> {
			Map<String, String> l = store.find("appLocations", "LocationId", req.get("LocationId"));
			List<Map<String, String>> found = new ArrayList<Map<String, String>>();
			if (l != null) {
				Map<String, String> r = new LinkedHashMap<String, String>(l);
				Map<String, String> app = store.object("app");
				r.put("AppIcon", app.getOrDefault("AppIcon", ""));
				r.put("CompanyName", app.getOrDefault("CompanyName", app.getOrDefault("AppName", "")));
				r.put("AppDescription", app.getOrDefault("AppDescription", ""));
				r.put("Phone", l.get("ContactNumber1"));
				r.put("PhoneNo", l.get("ContactNumber1"));
				r.put("Miles", "0");
				found.add(r);
			}
			return Reply.xml(Reply.list("GetAppDetailsByLocationIdList", "AppDetails", found,
					Arrays.asList("AppIcon", "CompanyName", "Phone", "PhoneNo", "Line1", "Line2", "City", "State", "Zip",
							"Latitude", "Longitude", "Miles", "AppDescription")));
		});
		// The billing page: PayUMoneyActivity loads it with the order's NewOrderId. It leads only
		// to the unpaid returns; nothing on it marks an order paid.
		s.path("/payumoney", req -> {
			// The real PayUMoney checkout takes a payment and can send the app back with a success
			// status; this page takes no payment, and its script sends the browser straight to the
			// return path with Status=PaymentCancel, so the Cancel link is only reached if that
			// script does not run.
			String id = req.query.getOrDefault("NewOrderId", "");
			String back = "https://www.orders.example/payumoney/return?NewOrderId=" + id;
			return Reply.text("text/html", "<html><body><p>Payment for order " + Reply.escape(id)
					+ " could not be completed.</p><a id='unpaid' href='" + back + "&amp;Status=PaymentCancel'>Return to the app</a>"
					+ " <a id='cancel' href='" + back + "&amp;Status=Cancel'>Cancel</a>"
					+ "<script>location.href='" + back + "&Status=PaymentCancel';</script></body></html>");
		});
		s.path("/payumoney/return", req -> Reply.text("text/html", "<html><body>"
				+ Reply.escape(req.query.getOrDefault("Status", "")) + "</body></html>"));
	}

	Map<String, String> promotion(String appId, String code) {
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
		for (Map<String, String> p : store.where("G_promotions", "PromoCode", code)) {
			if (p.get("AppId").equalsIgnoreCase(appId) && p.get("FromDate").compareTo(today) <= 0
					&& p.get("ToDate").compareTo(today) >= 0) {
				return p;
			}
		}
		return null;
	}

	/** Stores the order (RestaurantOrder's fields and Address), its Items and their Choices. */
	Reply insert(Request req) throws Exception {
		Map<String, String> order = new LinkedHashMap<String, String>();
		Element ro = element(req, "RestaurantOrder");
		if (ro == null || req.get("LocationId").isEmpty() || req.get("EntityType").isEmpty()) {
			return Reply.status(400, "An order needs its location and type");
		}
		for (Node c = ro.getFirstChild(); c != null; c = c.getNextSibling()) {
			if (c instanceof Element && !((Element) c).getTagName().equals("Items")
					&& !((Element) c).getTagName().equals("Address")) {
				order.put(((Element) c).getTagName(), c.getTextContent());
			}
		}
		order.putAll(req.record("Address"));
		String id = store.newId();
		order.put("NewOrderId", id);
		order.put("GenerateId", "ORD" + id);
		order.put("CreatedDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
		order.put("ItemState", "Pending");
		order.put("UserDeleted", "false");
		NodeList items = ro.getElementsByTagName("Item");
		if (items.getLength() == 0) {
			return Reply.status(400, "An order needs its items");
		}
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < items.getLength(); i++) {
			Element it = (Element) items.item(i);
			Map<String, String> line = new LinkedHashMap<String, String>();
			for (String f : new String[] { "ItemId", "ItemName", "Price", "Quantity", "TimePeriodId" }) {
				line.put(f, text(it, f));
			}
			Map<String, String> menu = store.find("F_items", "Id", line.get("ItemId"));
			line.put("Description", menu == null ? "" : menu.get("Description"));
			line.put("Image", menu == null ? "" : menu.get("Image"));
			line.put("NewOrderId", id);
			line.put("GenerateId", order.get("GenerateId"));
			line.put("Line", String.valueOf(i));
			store.table("G_orderItems").add(line);
			names.add(line.get("ItemName"));
			NodeList choices = it.getElementsByTagName("Choice");
			for (int c = 0; c < choices.getLength(); c++) {
				Element ch = (Element) choices.item(c);
				Map<String, String> choice = new LinkedHashMap<String, String>();
				for (String f : new String[] { "OptionId", "ChoiceId", "ChoiceName", "Price" }) {
					choice.put(f, text(ch, f));
				}
				choice.put("NewOrderId", id);
				choice.put("Line", String.valueOf(i));
				store.table("G_orderChoices").add(choice);
			}
		}
		order.put("ItemName", String.join(", ", names));
		store.table("G_orders").add(order);
		return Reply.xml(Reply.element("NewOrderId", id) + Reply.element("GenerateId", order.get("GenerateId"))
				+ Reply.element("Status", "HTTP/1.1 200 OK"));
	}

	/** A user's orders in this app that the user has not deleted, newest first. */
	Reply ordersOfUser(Request req) {
		StringBuilder sb = new StringBuilder("<GetUserOrdersList>");
		List<Map<String, String>> mine = new ArrayList<Map<String, String>>(store.where("G_orders", "UserId", req.get("UserId")));
		java.util.Collections.reverse(mine);
		for (Map<String, String> o : mine) {
			if (!o.get("AppId").equalsIgnoreCase(req.get("AppId")) || "true".equals(o.get("UserDeleted"))) {
				continue;
			}
			Map<String, String> loc = store.find("appLocations", "LocationId", o.get("LocationId"));
			sb.append("<Order>").append(Reply.element("GenerateId", o.get("GenerateId")))
					.append(Reply.element("NewOrderId", o.get("NewOrderId"))).append("<RestaurantOrder>")
					.append(Reply.element("CompanyId", o.get("CompanyId")));
			// The app reads each address part's first text node: an address without a line is sent
			// empty.
			if (o.getOrDefault("Line1", "").isEmpty()) {
				sb.append("<Address/>");
			} else {
				sb.append("<Address>");
				for (String f : new String[] { "City", "Line1", "Line2", "State", "Zip" }) {
					sb.append(Reply.element(f, o.get(f)));
				}
				sb.append("</Address>");
			}
			sb.append(Reply.element("AppId", o.get("AppId"))).append(Reply.element("LocationId", o.get("LocationId")))
					.append(Reply.element("AppName", store.object("app").getOrDefault("AppName", "")))
					.append("</RestaurantOrder>");
			sb.append(Reply.element("Phone", loc == null ? "" : loc.get("ContactNumber1")));
			// The whole order: the sums of its lines' quantities and of their prices times quantities.
			double price = 0;
			int quantity = 0;
			for (Map<String, String> line : store.where("G_orderItems", "NewOrderId", o.get("NewOrderId"))) {
				price += Double.parseDouble(line.get("Price")) * Integer.parseInt(line.get("Quantity"));
				quantity += Integer.parseInt(line.get("Quantity"));
			}
			for (String f : new String[] { "TimePeriodId", "ItemName" }) {
				sb.append(Reply.element(f, f.equals("TimePeriodId") ? timePeriod(o) : o.get(f)));
			}
			sb.append(Reply.element("TotalPrice", o.get("TotalPrice").replaceAll("[^0-9.]", "")))
					.append(Reply.element("ItemPrice", String.format(Locale.US, "%.2f", price)))
					.append(Reply.element("Quantity", String.valueOf(quantity)));
			for (String f : new String[] { "ItemState", "CreatedDate", "DeliveryDate", "Time", "EntityType", "PhoneNumber" }) {
				sb.append(Reply.element(f, o.get(f)));
			}
			sb.append("</Order>");
		}
		return Reply.xml(sb.append("</GetUserOrdersList>").toString());
	}

	String timePeriod(Map<String, String> o) {
		for (Map<String, String> line : store.where("G_orderItems", "NewOrderId", o.get("NewOrderId"))) {
			return line.get("TimePeriodId");
		}
		return "";
	}

	Map<String, String> orderHead(Map<String, String> o) {
		Map<String, String> r = new LinkedHashMap<String, String>(o);
		Map<String, String> loc = store.find("appLocations", "LocationId", o.get("LocationId"));
		r.put("ContactNumber1", loc == null ? "" : loc.get("ContactNumber1"));
		return r;
	}

	/** The order's lines as the app reads them: Price before Quantity, options with their choices. */
	String items(String newOrderId) {
		StringBuilder sb = new StringBuilder();
		for (Map<String, String> line : store.where("G_orderItems", "NewOrderId", newOrderId)) {
			sb.append("<Item>");
			for (String f : new String[] { "Description", "Image", "ItemName", "Price", "Quantity", "ItemId", "TimePeriodId" }) {
				sb.append(Reply.element(f, line.get(f)));
			}
			sb.append("<Options>");
			Map<String, List<Map<String, String>>> byOption = new LinkedHashMap<String, List<Map<String, String>>>();
			for (Map<String, String> c : store.where("G_orderChoices", "NewOrderId", newOrderId)) {
				if (c.get("Line").equals(line.get("Line"))) {
					byOption.computeIfAbsent(c.get("OptionId"), k -> new ArrayList<Map<String, String>>()).add(c);
				}
			}
			for (Map.Entry<String, List<Map<String, String>>> o : byOption.entrySet()) {
				Map<String, String> option = store.find("F_options", "OptionId", o.getKey());
				// The option's own price; its choices' prices follow with each choice.
				String price = option == null || option.get("OptionPrice") == null ? "0" : option.get("OptionPrice");
				sb.append("<Option>").append(Reply.element("OptionId", o.getKey()))
						.append(Reply.element("ItemPrice", price))
						.append(Reply.element("OptionName", option == null ? "" : option.get("OptionName")))
						.append(Reply.element("TextOption", "")).append("<itemOptionChoices>");
				for (Map<String, String> c : o.getValue()) {
					Map<String, String> choice = store.find("F_choices", "ChoiceId", c.get("ChoiceId"));
					sb.append("<Choice>").append(Reply.element("ChoiceId", c.get("ChoiceId")))
							.append(Reply.element("ChildExist", choice == null ? "false" : choice.get("ChildExist")))
							.append(Reply.element("ChoiceName", c.get("ChoiceName")))
							.append(Reply.element("Price", c.get("Price"))).append("</Choice>");
				}
				sb.append("</itemOptionChoices></Option>");
			}
			sb.append("</Options></Item>");
		}
		return sb.toString();
	}

	static Element element(Request req, String name) {
		if (req.xml == null) {
			return null;
		}
		NodeList all = req.xml.getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			Element e = (Element) all.item(i);
			if (e.getTagName().equals(name) || e.getTagName().endsWith(":" + name)) {
				return e;
			}
		}
		return null;
	}

	static String text(Element parent, String name) {
		NodeList l = parent.getElementsByTagName(name);
		return l.getLength() == 0 ? "" : l.item(0).getTextContent();
	}
}
