package stub.service.parts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stub.service.Reply;
import stub.service.Request;
import stub.service.Store;
import stub.service.StubService;

/**
 * Part H: providers, their weekly hours and free slots, visit reasons, services, products,
 * opening hours, and the appointments booked, listed, checked in, moved and cancelled.
 * Seed tables: H_providers, H_companies, H_visitreasons, H_services, H_products, H_hours;
 * appointments are kept in H_appointments.
 */
public class AppointmentActions implements StubService.Actions {

	private static final String[] DAYS = { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };

	private Store store;

	@Override
	public void register(StubService s) {
		store = s.store;
		s.action("WebPageByCompanynameAndPageName", this::webPage);
		s.action("ProviderWeeks", req -> weeks(req.get("ProviderId"), null));
		s.action("ProviderWeeksSelectWithServices", req -> weeks(req.get("ProviderId"), req.get("ServiceId")));
		s.action("ProviderTimingsCheck", req -> Reply.xml("<ProviderTimingsCheck></ProviderTimingsCheck>"));
		s.action("ProviderTimesSelectByUser", this::times);
		s.action("ProviderCompanyTimesSelectByUser", this::times);
		s.action("CompanyDescSelect", req -> Reply.xml(Reply.list("CompanyDescList", "CompanyDesc",
				company(req.get("CompanyId")), Arrays.asList("CancelAccess", "RescheduleAccess"))));
		s.action("GetCompanyContactList", req -> Reply.xml(Reply.list("CompanyContactList", "CompanyContact",
				company(req.get("CompanyId")), Arrays.asList("Logo", "CompanyName"))));
		s.action("GetCompanyVisitReasons", req -> Reply.xml(Reply.list("CompanyVisitReasonList", "CompanyVisitReason",
				store.where("H_visitreasons", "CompanyId", req.get("CompanyId")), Arrays.asList("VisitReason"))));
		s.action("GetEmployeeName", req -> Reply.xml(Reply.list("EmployeenameselectList", "Employee",
				store.where("H_providers", "UserId", req.get("EmpId")), Arrays.asList("Name", "LastName", "PhoneNo"))));
		// The users of this part's seed; any other user is answered by the account part's action.
		StubService.Action userData = s.action("UserDataSelectByUserId");
		s.action("UserDataSelectByUserId", req -> store.find("H_users", "UserId", req.get("UserId")) == null && userData != null
				? userData.handle(req)
				: Reply.xml(Reply.list("UserProfileList", "UserProfile", store.where("H_users", "UserId", req.get("UserId")),
						Arrays.asList("FirstName", "LastName", "PhoneNo", "Subscription"))));
		s.action("LoadDoctorData", req -> Reply.xml(Reply.list("ProviderList", "Provider",
				store.where("H_providers", "UserId", req.get("UserId")), Arrays.asList("AppointmentMail", "Email", "PhoneNo"))));
		s.action("GetAllEmployeesByEmpName", this::search);
		s.action("GetAllEmployeesByEmpNameandLastName", this::search);
		// InsertAppointment is named in an InsertAction element, which the dispatcher does not read.
		s.path("/services/appointmentservice.svc/json/postxml", this::insert);
		s.action("CheckedIn", req -> appointments("AppointmentList", "UserId", req.get("UserId"), true));
		s.action("GetProvidernotCheckedInAppointments", req -> appointments("ProviderBookedAppointmentList", "ProviderId", req.get("ProviderId"), false));
		s.action("RestaurantTimePeriodsByLocationId", req -> Reply.xml(Reply.list("GetRestaurantTimePeriodsList", "TimePeriod",
				periods(req.get("LocationId")), Arrays.asList("TimePeriodName", "DefaultTimePeriod"))));
		s.action("GetRestaurantHoursAndTimePeriodsByLocationId", req -> Reply.xml(Reply.list("GetRestaurantTimePeriodsList", "Hours",
				store.where("H_hours", "LocationId", req.get("LocationId")),
				Arrays.asList("TimePeriodName", "WeekDay", "FromHour", "FromMinute", "ToHour", "ToMinute"))));
		// Calls that name no action: told apart by their path.
		s.path("/services/providerservice.svc/json/getxml", this::providerLookups);
		s.path("/services/appointmentservice.svc/json/updatexml", this::update);
		s.path("/services/appointmentservice.svc/json/deletexml", this::delete);
		s.path("/services/emailservice.svc/json/sendemail", req -> {
			store.insert("H_emails", "EmailId", req.record("Email"));
			return Reply.ok();
		});
	}

	/** A company's record as a one-element list (none when unknown). */
	private List<Map<String, String>> company(String companyId) {
		return store.where("H_companies", "CompanyId", companyId);
	}

	/** The page of a company: its providers, services (with their providers) or products. */
	private Reply webPage(Request req) {
		Map<String, String> page = req.record("WebPage");
		String name = page.getOrDefault("WebPageName", "");
		Map<String, String> co = store.find("H_companies", "CompanyName", page.get("CompanyName"));
		String companyId = co == null ? "" : co.get("CompanyId");
		StringBuilder sb = new StringBuilder();
		List<Map<String, String>> providers = store.where("H_providers", "Id", companyId);
		if (name.toLowerCase(Locale.ROOT).contains("service")) {
			sb.append(Reply.list("ServiceList", "Service", store.where("H_services", "CompanyId", companyId),
					Arrays.asList("ServiceName", "ServiceDescription", "Duration", "Price", "ServiceId")));
			sb.append("<ProviderList>");
			for (Map<String, String> p : providers) {
				sb.append("<Provider>").append(Reply.element("Name", p.get("Name") + " " + p.get("LastName"))).append("</Provider>");
			}
			sb.append("</ProviderList>");
		} else if (name.toLowerCase(Locale.ROOT).contains("product")) {
			sb.append("<ProductList>");
			for (Map<String, String> p : store.where("H_products", "CompanyId", companyId)) {
				sb.append("<child>").append(Reply.record("product", fields(p, "Description", "ProductName", "productimage",
						"Cost", "SalePrice", "ProductDiscount"))).append("</child>");
			}
			sb.append("</ProductList>");
		} else {
			sb.append("<ProviderList>");
			for (Map<String, String> p : providers) {
				sb.append("<Provider>");
				for (String f : Arrays.asList("Salutation", "Name", "LastName", "Id", "Code", "speciality", "State", "City",
						"Line1", "Line2", "Zip", "PhoneNo", "FaxNo", "EmployeeId", "Image")) {
					sb.append(Reply.element(f, p.get(f)));
				}
				sb.append("<Provider><Company>").append(Reply.element("CompanyName", co.get("CompanyName")))
						.append("</Company></Provider></Provider>");
			}
			sb.append("</ProviderList>");
		}
		return Reply.xml(sb.toString());
	}

	private static Map<String, String> fields(Map<String, String> r, String... names) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (String n : names) {
			m.put(n, r.getOrDefault(n, ""));
		}
		return m;
	}

	/** The days a provider works (for a service: only if the provider offers it). */
	private Reply weeks(String providerId, String serviceId) {
		List<Map<String, String>> days = new ArrayList<Map<String, String>>();
		Map<String, String> p = store.find("H_providers", "EmployeeId", providerId);
		if (p != null && (serviceId == null || Arrays.asList(p.getOrDefault("Services", "").split(",")).contains(serviceId))) {
			for (String d : p.get("WorkDays").split(",")) {
				Map<String, String> m = new LinkedHashMap<String, String>();
				m.put("Code", d.trim());
				days.add(m);
			}
		}
		return Reply.xml(Reply.list("ProviderWeeksList", "LookUp", days));
	}

	/** Providerservice GetXml: a provider's categories (CodeType Category) or the company's days. */
	private Reply providerLookups(Request req) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		if ("Category".equalsIgnoreCase(req.get("CodeType"))) {
			Map<String, String> p = store.find("H_providers", "EmployeeId", req.get("UserId"));
			if (p != null) {
				rows.add(fields(p, "Code"));
			}
			return Reply.xml(Reply.list("ProviderList", "Provider", rows));
		}
		for (Map<String, String> c : company(req.get("CompanyId"))) {
			for (String d : c.getOrDefault("WorkDays", "").split(",")) {
				if (!d.isEmpty()) {
					Map<String, String> m = new LinkedHashMap<String, String>();
					m.put("Code", d.trim());
					rows.add(m);
				}
			}
		}
		return Reply.xml(Reply.list("LookUpList", "lookup", rows));
	}

	/** Free start times of a provider on a date: the weekly hours less the booked times. */
	private Reply times(Request req) {
		Map<String, String> p = store.find("H_providers", "EmployeeId", req.get("ProviderId"));
		String date = isoDate(req.get("Date"));
		List<Map<String, String>> free = new ArrayList<Map<String, String>>();
		List<Map<String, String>> user = new ArrayList<Map<String, String>>();
		if (p != null && date != null && worksOn(p, date)) {
			int interval = Integer.parseInt(p.get("Interval"));
			int end = minutes(p.get("EndTime"));
			for (int t = minutes(p.get("StartTime")); t + interval <= end; t += interval) {
				String slot = clock(t);
				if (!booked(p.get("EmployeeId"), date, slot)) {
					Map<String, String> m = new LinkedHashMap<String, String>();
					m.put("TimeStart", slot);
					free.add(m);
				}
			}
			Map<String, String> u = new LinkedHashMap<String, String>();
			u.put("Interval", p.get("Interval"));
			u.put("ProviderStartTime", p.get("StartTime"));
			u.put("ProviderEndTime", p.get("EndTime"));
			user.add(u);
		}
		return Reply.xml(Reply.list("CompanyTimeList", "CompanyTime", free) + Reply.list("UserList", "User", user));
	}

	private boolean worksOn(Map<String, String> p, String isoDate) {
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(isoDate));
		} catch (ParseException e) {
			return false;
		}
		String day = DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
		for (String d : p.get("WorkDays").split(",")) {
			if (d.trim().equalsIgnoreCase(day)) {
				return true;
			}
		}
		return false;
	}

	private boolean booked(String providerId, String isoDate, String slot) {
		for (Map<String, String> a : store.where("H_appointments", "ProviderId", providerId)) {
			if (isoDate.equals(a.get("Date")) && minutes(a.get("TimeStart")) == minutes(slot)) {
				return true;
			}
		}
		return false;
	}

	/** "9:30 AM" as minutes after midnight; -1 if unreadable. */
	static int minutes(String time) {
		try {
			String[] parts = time.trim().split("[:\\s]+");
			int h = Integer.parseInt(parts[0]) % 12;
			int m = Integer.parseInt(parts[1]);
			if (parts.length > 2 && parts[2].equalsIgnoreCase("PM")) {
				h += 12;
			}
			return h * 60 + m;
		} catch (RuntimeException e) {
			return -1;
		}
	}

	static String clock(int minutes) {
		int h = minutes / 60;
		int m = minutes % 60;
		int h12 = h % 12 == 0 ? 12 : h % 12;
		return h12 + ":" + (m < 10 ? "0" : "") + m + (h < 12 ? " AM" : " PM");
	}

	/** A date in yyyy-MM-dd, read from yyyy-MM-dd or MM/dd/yyyy; null if unreadable. */
	static String isoDate(String s) {
		for (String f : new String[] { "yyyy-MM-dd", "MM/dd/yyyy" }) {
			SimpleDateFormat in = new SimpleDateFormat(f, Locale.US);
			in.setLenient(false);
			try {
				Date d = in.parse(s.trim());
				return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
			} catch (ParseException | RuntimeException e) {
				// try the next form
			}
		}
		return null;
	}

	/** Employee search by first (and last) name: the matching providers. */
	private Reply search(Request req) {
		StringBuilder sb = new StringBuilder("<AllEmployeesListbyEmpName>");
		String last = req.field("LastName");
		for (Map<String, String> p : store.where("H_providers", "Name", req.get("FirstName"))) {
			if (last != null && !last.equalsIgnoreCase(p.get("LastName"))) {
				continue;
			}
			Map<String, String> co = store.find("H_companies", "CompanyId", p.get("Id"));
			sb.append("<Employee>");
			sb.append(Reply.element("CompanyName", co == null ? "" : co.get("CompanyName")));
			for (String f : Arrays.asList("Salutation", "Name", "LastName", "Image", "Id", "EmployeeId")) {
				sb.append(Reply.element(f, p.get(f)));
			}
			sb.append(Reply.element("CodeType", p.get("speciality")));
			for (String f : Arrays.asList("State", "City", "Line1", "Line2", "Zip", "PhoneNo", "FaxNo")) {
				sb.append(Reply.element(f, p.get(f)));
			}
			sb.append("<lookup>").append(Reply.element("CodeType", "Category")).append(Reply.element("Code", p.get("Code")))
					.append("</lookup>");
			sb.append("<Provider><Company>").append(Reply.element("AddressId", p.get("AddressId"))).append("</Company></Provider>");
			sb.append("</Employee>");
		}
		return Reply.xml(sb.append("</AllEmployeesListbyEmpName>").toString());
	}

	/** Books a slot; a slot already taken, or outside the provider's hours, is refused. */
	private Reply insert(Request req) {
		Map<String, String> a = req.record("appointment");
		Map<String, String> p = store.find("H_providers", "EmployeeId", a.get("ProviderId"));
		String date = isoDate(a.getOrDefault("Date", ""));
		if (p == null || date == null || !worksOn(p, date) || booked(p.get("EmployeeId"), date, a.get("TimeStart"))) {
			return Reply.status(400, "Bad Request");
		}
		a.remove("User");
		a.put("Date", date);
		a.put("UserId", a.getOrDefault("UserId", a.get("CreatedUser")));
		a.put("Status", "CheckIn");
		store.insert("H_appointments", "AppointmentId", a);
		return Reply.ok();
	}

	/** A user's appointments (or a provider's not yet checked in), with provider and company. */
	private Reply appointments(String listName, String field, String value, boolean checkedIn) {
		StringBuilder sb = new StringBuilder("<").append(listName).append(">");
		for (Map<String, String> a : store.where("H_appointments", field, value)) {
			if (!checkedIn && "CheckedIn".equals(a.get("Status"))) {
				continue;
			}
			Map<String, String> p = store.find("H_providers", "EmployeeId", a.get("ProviderId"));
			Map<String, String> co = store.find("H_companies", "CompanyId", a.get("CompanyId"));
			Map<String, String> r = new LinkedHashMap<String, String>();
			r.put("AppointmentId", a.get("AppointmentId"));
			r.put("Date", usDate(a.get("Date")));
			r.put("Name", p == null ? "" : p.get("Name"));
			r.put("LastName", p == null ? "" : p.get("LastName"));
			r.put("Status", a.get("Status"));
			for (String f : Arrays.asList("Line1", "City", "State", "Zip")) {
				r.put(f, p == null ? "" : p.get(f));
			}
			r.put("TimeStart", a.get("TimeStart"));
			r.put("CompanyName", co == null ? "" : co.get("CompanyName"));
			r.put("CancelAccess", co == null ? "" : co.get("CancelAccess"));
			r.put("RescheduleAccess", co == null ? "" : co.get("RescheduleAccess"));
			sb.append(Reply.record("Appointment", r));
		}
		return Reply.xml(sb.append("</").append(listName).append(">").toString());
	}

	private static String usDate(String iso) {
		try {
			return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(iso));
		} catch (ParseException e) {
			return iso;
		}
	}

	/** Check-in (Status) or a move to a new free date and time. */
	private Reply update(Request req) {
		Map<String, String> u = req.record("appointment");
		Map<String, String> a = store.find("H_appointments", "AppointmentId", u.get("AppointmentId"));
		if (a == null) {
			return Reply.status(400, "Bad Request");
		}
		if (u.containsKey("Status")) {
			a.put("Status", u.get("Status"));
			return Reply.ok();
		}
		String date = isoDate(u.getOrDefault("Date", ""));
		String provider = u.getOrDefault("ProviderId", a.get("ProviderId"));
		Map<String, String> p = store.find("H_providers", "EmployeeId", provider);
		if (p == null || date == null || !worksOn(p, date) || booked(provider, date, u.get("TimeStart"))) {
			return Reply.status(400, "Bad Request");
		}
		a.put("Date", date);
		a.put("ProviderId", provider);
		a.put("TimeStart", u.get("TimeStart"));
		a.put("TimeEnd", u.getOrDefault("TimeEnd", ""));
		return Reply.ok();
	}

	private Reply delete(Request req) {
		Map<String, String> a = store.find("H_appointments", "AppointmentId", req.get("AppointmentId"));
		if (a == null) {
			return Reply.status(400, "Bad Request");
		}
		store.table("H_appointments").remove(a);
		return Reply.ok();
	}

	/** The time periods of a location, once each, the default one marked. */
	private List<Map<String, String>> periods(String locationId) {
		Map<String, Map<String, String>> byName = new LinkedHashMap<String, Map<String, String>>();
		for (Map<String, String> h : store.where("H_hours", "LocationId", locationId)) {
			if (!byName.containsKey(h.get("TimePeriodName"))) {
				byName.put(h.get("TimePeriodName"), fields(h, "TimePeriodName", "DefaultTimePeriod"));
			}
		}
		return new ArrayList<Map<String, String>>(byName.values());
	}
}
