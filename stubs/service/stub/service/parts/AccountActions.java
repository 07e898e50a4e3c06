package stub.service.parts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.service.Reply;
import stub.service.Request;
import stub.service.Store;
import stub.service.StubService;

/**
 * Part E (account): users (sign-up with activation code, sign-in, profile, forgot password),
 * their addresses, notification preferences, e-mail subscriptions, the device link and the report
 * of users who ordered. Tables: users, addresses, userPreferences, contacts, devices;
 * seeded: users, addresses, states, cities.
 *
 * Calls without an action of their own (sign-in and profile lookups, InsertAction requests) are
 * answered on their exact paths.
 */
public class AccountActions implements StubService.Actions {

	static final List<String> PROFILE = Arrays.asList("PhoneNo", "LastName", "Line1", "Line2", "State", "City",
			"Zip", "AddressId", "Salutation", "Image");
	static final List<String> ADDRESS = Arrays.asList("AddressType", "Line1", "Line2", "State", "City", "Zip",
			"AddressId");
	static final List<String> PREFERENCES = Arrays.asList("Deals", "DinnerRemainder", "LunchRemainder",
			"NewsLetterNotification");

	public void register(StubService s) {
		final Store st = s.store;

		// Sign-in (Password + UserEmail) and profile (UserId) lookups
		StubService.Action userGet = req -> {
			if (req.field("Password") != null) {
				List<Map<String, String>> found = new ArrayList<Map<String, String>>();
				for (Map<String, String> u : st.where("users", "UserEmail", req.get("UserEmail"))) {
					if (req.get("Password").equals(u.get("Password")) && "true".equals(u.get("Active"))) {
						found.add(u);
					}
				}
				return Reply.xml(Reply.list("UserList", "User", found,
						Arrays.asList("UserId", "FirstName", "LastName", "UserEmail", "AddressId", "RoleName")));
			}
			return Reply.xml("<UserProfileList></UserProfileList>"
					+ Reply.list("UserProfileListWithLookup", "UserProfile", profile(st, req.get("UserId")), PROFILE));
		};
		s.path("/Services/UserService.svc/json/GetXml", userGet);
		s.path("/Services/Employeeservice.svc/json/GetXml", req -> Reply.xml("<EmpListByRoleId></EmpListByRoleId>"
				+ Reply.list("EmployeeAddressListByEmpId", "Employee", profile(st, req.get("EmpId")), PROFILE)));

		// The user's details with the e-mail subscription that Preferences keeps
		s.action("UserDataSelectByUserId", req -> {
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			Map<String, String> u = st.find("users", "UserId", req.get("UserId"));
			if (u != null) {
				Map<String, String> r = new LinkedHashMap<String, String>(u);
				Map<String, String> c = st.find("contacts", "UserId", u.get("UserId"));
				r.put("Subscription", c == null ? "false" : c.get("Subscription"));
				rows.add(r);
			}
			return Reply.xml(Reply.list("UserProfileList", "UserProfile", rows,
					Arrays.asList("FirstName", "LastName", "PhoneNo", "Subscription")));
		});
		s.action("UserDetailsByUserEmail", req -> Reply.xml(Reply.list("AlreadyUserEmailList", "User",
				st.where("users", "UserEmail", req.get("UserEmail")), Arrays.asList("UserId", "UserEmail"))));
		s.action("GetUserCode", req -> Reply.xml(Reply.list("UserCodeList", "User",
				st.where("users", "UserEmail", req.get("UserEmail")), Arrays.asList("FirstName"))));

		// Registration (InsertAction): InsertUser = sign-up, an inactive user with its activation
		// code, Count 3 = email used, 7 = phone used; InsertUserFromFaceBook = social sign-in, an
		// active user
		s.path("/Services/UserRegistrationService.svc/json/PostXml", req -> {
			Map<String, String> sent = req.record("User");
			boolean used = st.find("users", "UserEmail", sent.get("UserEmail")) != null;
			if (req.get("InsertAction").equalsIgnoreCase("InsertUserFromFaceBook")) {
				if (used) {
					return Reply.status(400, "Already registered");
				}
				Map<String, String> u = user(sent);
				u.put("Active", "true");
				st.insert("users", "UserId", u);
				return Reply.ok();
			}
			String count;
			if (used) {
				count = "3";
			} else if (!sent.get("PhoneNo").isEmpty() && st.find("users", "PhoneNo", sent.get("PhoneNo")) != null) {
				count = "7";
			} else {
				count = "1";
				Map<String, String> u = user(sent);
				u.put("Password", sent.get("Password"));
				u.put("Code", sent.get("Code"));
				u.put("Active", "false");
				st.insert("users", "UserId", u);
				// the activation mail, kept where EmailService SendEmail keeps the app's mails
				if (req.get("EmailAction").equals("SendEmail")) {
					s.dispatch(new Request("POST", "/Services/EmailService.svc/json/SendEmail", null, "<EmailServiceRequest><Email>"
							+ Reply.element("Body", "Dear " + u.get("FirstName") + ", your activation code is " + sent.get("Code"))
							+ Reply.element("FromEmail", "info@appbackend.example") + Reply.element("Subject", "Activate your account")
							+ Reply.element("ToEmail", u.get("UserEmail")) + "</Email></EmailServiceRequest>", "text/xml"));
				}
			}
			return Reply.xml("<AlreadyEmailErrorMessages>" + Reply.element("Count", count) + "</AlreadyEmailErrorMessages>");
		});
		s.action("ActivateUserAccountByMessage", req -> {
			Map<String, String> u = st.find("users", "Code", req.get("Code"));
			if (u == null || req.get("Code").isEmpty()) {
				return Reply.status(400, "Unknown code");
			}
			u.put("Active", req.get("Status"));
			return Reply.ok();
		});
		s.action("UpdateUserProfile", req -> {
			Map<String, String> sent = req.record("User");
			Map<String, String> u = st.find("users", "UserId", sent.get("UserId"));
			if (u == null) {
				return Reply.status(400, "Unknown user");
			}
			for (String f : Arrays.asList("FirstName", "LastName", "PhoneNo", "Salutation", "AffiliateId")) {
				u.put(f, sent.get(f));
			}
			Map<String, String> a = st.find("addresses", "AddressId", u.get("AddressId"));
			if (a == null) {
				a = st.insert("addresses", "AddressId", new LinkedHashMap<String, String>());
				a.put("UserId", u.get("UserId"));
				a.put("AddressType", "Home");
				u.put("AddressId", a.get("AddressId"));
			}
			for (String f : Arrays.asList("Line1", "Line2", "City", "State", "Zip")) {
				a.put(f, sent.get(f));
			}
			return Reply.ok();
		});

		// Forgot password: the mail text for code a and first name b (the mail itself goes through
		// EmailService SendEmail, answered by parts H and K)
		s.path("/Services/PropertiesErrorMessagesService.svc/json/pwdMail/*", req -> Reply.xml(Reply.element(
				"MunchemPwdMailResult", "Dear " + req.get("b") + ", your code is " + req.get("a"))));

		// Addresses
		s.action("GetUserAllAddressesByUserId", req -> Reply.xml("<UserProfileList></UserProfileList>"
				+ Reply.list("UserAllAddressesListByUserId", "Address", st.where("addresses", "UserId", req.get("UserId")),
						ADDRESS)));
		s.action("InsertMultipleAddress", req -> {
			if (st.find("users", "UserId", req.get("UserId")) == null) {
				return Reply.status(400, "Unknown user");
			}
			Map<String, String> a = new LinkedHashMap<String, String>(req.record("Address"));
			a.put("UserId", req.get("UserId"));
			a.remove("AddressId");
			st.insert("addresses", "AddressId", a);
			return Reply.ok();
		});
		s.action("UpdateMultipleAddress", req -> {
			Map<String, String> sent = req.record("Address");
			Map<String, String> a = st.find("addresses", "AddressId", sent.get("AddressId"));
			if (a == null) {
				return Reply.status(400, "Unknown address");
			}
			a.putAll(sent);
			return Reply.ok();
		});

		// States and cities
		s.action("GetStates", req -> Reply.xml(Reply.list("lookupcategorylist", "Lookup", st.table("states"),
				Arrays.asList("Code", "LookupId"))));
		s.path("/Services/AutoCompleteService.svc/json/GetCities/*", req -> {
			String lookupId = req.get("k").replace("{", "").replace("}", "");
			List<Map<String, String>> names = new ArrayList<Map<String, String>>();
			// no state: cities of every state (place names)
			for (Map<String, String> c : lookupId.isEmpty() ? st.table("cities") : st.where("cities", "LookupId", lookupId)) {
				if (c.get("Name").toLowerCase().startsWith(req.get("p").toLowerCase())) {
					names.add(c);
				}
			}
			return Reply.xml(Reply.list("AutoCompleteList", "City", names, Arrays.asList("Name")));
		});

		// Notification preferences
		s.action("MunchemUserPreferencesByUserId", req -> Reply.xml(Reply.list("MunchemUserPreferencesList",
				"Preferences", st.where("userPreferences", "UserId", req.get("UserId")), PREFERENCES)));
		s.path("/Services/UserPreferenceService.svc/json/PostXml", req -> {
			if (st.find("userPreferences", "UserId", req.get("UserId")) != null) {
				return Reply.status(400, "Already inserted");
			}
			st.table("userPreferences").add(preferences(req));
			return Reply.ok();
		});
		s.action("UpdateMunchemUserPreferences", req -> {
			Map<String, String> p = st.find("userPreferences", "UserId", req.get("UserId"));
			if (p == null) {
				return Reply.status(400, "No preferences");
			}
			p.putAll(preferences(req));
			return Reply.ok();
		});

		// E-mail subscriptions
		StubService.Action subscribe = req -> {
			String key = req.field("UserId") != null ? "UserId" : "Email";
			Map<String, String> c = st.find("contacts", key, req.get(key));
			if (c == null) {
				c = new LinkedHashMap<String, String>();
				c.put(key, req.get(key));
				st.table("contacts").add(c);
			}
			c.put("EmailPreferences", req.get("EmailPreferences"));
			c.put("Subscription", "true");
			return Reply.ok();
		};
		s.action("InsertContact", subscribe);
		s.action("UserSubscription", subscribe);
		StubService.Action unsubscribe = req -> {
			String key = req.field("UserId") != null ? "UserId" : "Email";
			String value = req.field("UserId") != null ? req.get("UserId") : req.get("UserEmail");
			Map<String, String> c = st.find("contacts", key, value);
			if (c == null) {
				return Reply.status(400, "Not subscribed");
			}
			c.put("Subscription", req.get("Subscription"));
			return Reply.ok();
		};
		s.action("UserSubscriptionStatusUpdate", unsubscribe);
		s.action("UserSubscriptionStatusUpdateByContactId", unsubscribe);

		// The device's push id linked to the signed-in user
		s.action("UpdateUserId", req -> {
			Map<String, String> d = new HashMap<String, String>();
			d.put("AppId", req.get("AppId"));
			d.put("DeviceReqId", req.get("DeviceReqId"));
			d.put("UserId", req.get("UserId"));
			st.table("devices").add(d);
			return Reply.ok();
		});

		// Users who ordered in the app (part G's orders), for the users report
		s.method("GetOrderedUsersReportByAppId", req -> {
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for (Map<String, String> u : st.table("users")) {
				boolean ordered = false;
				for (Map<String, String> o : st.where("G_orders", "UserId", u.get("UserId"))) {
					ordered |= req.get("AppId").equals(o.get("AppId"));
				}
				if (ordered) {
					Map<String, String> r = new LinkedHashMap<String, String>();
					r.put("CustomerName", u.get("FirstName") + " " + u.get("LastName"));
					r.put("Email", u.get("UserEmail"));
					r.put("PhoneNumber", u.get("PhoneNo"));
					rows.add(r);
				}
			}
			Map<String, Object> reply = new LinkedHashMap<String, Object>();
			reply.put("ReportsList", rows);
			return Reply.json(reply);
		});
	}

	/** The user's details with its address, for the profile lookups. */
	static List<Map<String, String>> profile(Store st, String userId) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		Map<String, String> u = st.find("users", "UserId", userId);
		if (u != null) {
			Map<String, String> r = new LinkedHashMap<String, String>(u);
			Map<String, String> a = st.find("addresses", "AddressId", u.get("AddressId"));
			if (a != null) {
				r.putAll(a);
			}
			rows.add(r);
		}
		return rows;
	}

	static Map<String, String> user(Map<String, String> sent) {
		Map<String, String> u = new LinkedHashMap<String, String>();
		for (String f : Arrays.asList("UserId", "FirstName", "LastName", "UserEmail", "PhoneNo", "RegisteredSite")) {
			u.put(f, sent.get(f) == null ? "" : sent.get(f));
		}
		u.put("RoleName", "User");
		u.put("AddressId", "");
		u.put("Salutation", "");
		u.put("Image", "");
		return u;
	}

	static Map<String, String> preferences(Request req) {
		Map<String, String> p = new LinkedHashMap<String, String>();
		p.put("UserId", req.get("UserId"));
		for (String f : PREFERENCES) {
			p.put(f, req.get(f));
		}
		return p;
	}
}
