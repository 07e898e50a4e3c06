package stub.service.parts;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stub.service.Reply;
import stub.service.Request;
import stub.service.Store;
import stub.service.StubService;

/**
 * Part I: table reservations. A location's tables (I_tables), its reservation settings
 * (I_settings) and its weekly time periods (I_periods, one start time each); the reservations the
 * app sends are kept in I_reservations, and only periods no reservation holds for that table and
 * date are offered. A table's seven-day grid (TableDetailsActivity) asks the schedule calls with
 * the table's id as ProviderId: those calls answer for tables here (each free time with its
 * TimePeriodId) and are handed on otherwise.
 */
public class TableActions implements StubService.Actions {

	private static final String[] DAYS = { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };

	private Store store;

	@Override
	public void register(StubService s) {
		store = s.store;
		s.action("GetReservationSettingsbyLocationId", req -> Reply.xml(Reply.list("ReservationSettingsListByLocationId",
				"ReservationSettings", store.where("I_settings", "LocationId", req.get("LocationId")),
				Arrays.asList("AllowCancellation", "ReservationFutureTime", "TimeForBlockTables"))));
		s.action("LocationWeekDaysList", req -> {
			Set<String> days = new LinkedHashSet<String>();
			for (Map<String, String> p : store.where("I_periods", "LocationId", req.get("LocationId"))) {
				days.add(p.get("WeekDay"));
			}
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for (String d : days) {
				rows.add(Map.of("WeekDay", d));
			}
			return Reply.xml(Reply.list("LocationWeekDaysList", "LocationWeekDays", rows));
		});
		s.action("GetRestaurantsTablesByLocationId", req -> Reply.xml(Reply.list("RestaurantTablesListByCompanyId",
				"RestaurantTables", store.where("I_tables", "LocationId", req.get("LocationId")),
				Arrays.asList("CompanyName", "Id", "PartySize", "State", "City", "Line1", "Line2", "Zip", "PhoneNo",
						"TableName", "TableId", "Image"))));
		s.action("GetLocationTimesByLocationId", req -> Reply.xml(Reply.list("RestaurantHoursList", "RestaurantHours",
				free(req.get("LocationId"), req.get("TableId"), req.get("Date"), req.get("WeekDay")),
				Arrays.asList("FromHour", "TimePeriodId"))));
		s.action("EmailForTableReservation", this::reserve);
		if (previous(s, "ProviderTimingsCheck") == NONE) {
			s.action("ProviderTimingsCheck", req -> Reply.xml("<ProviderTimingsCheck></ProviderTimingsCheck>"));
		}
		StubService.Action weeks = previous(s, "ProviderWeeks");
		s.action("ProviderWeeks", req -> {
			Map<String, String> table = store.find("I_tables", "TableId", req.get("ProviderId"));
			if (table == null) {
				return weeks.handle(req);
			}
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for (String d : openDays(table.get("LocationId"))) {
				rows.add(Map.of("Code", d));
			}
			return Reply.xml(Reply.list("ProviderWeeksList", "LookUp", rows));
		});
		for (String name : new String[] { "ProviderTimesSelectByUser", "ProviderCompanyTimesSelectByUser" }) {
			StubService.Action times = previous(s, name);
			s.action(name, req -> {
				Map<String, String> table = store.find("I_tables", "TableId", req.get("ProviderId"));
				if (table == null) {
					return times.handle(req);
				}
				List<Map<String, String>> slots = new ArrayList<Map<String, String>>();
				for (Map<String, String> p : free(table.get("LocationId"), table.get("TableId"), req.get("Date"),
						weekDay(req.get("Date")))) {
					slots.add(Map.of("TimeStart", p.get("FromHour"), "TimePeriodId", p.get("TimePeriodId")));
				}
				Map<String, String> settings = store.find("I_settings", "LocationId", table.get("LocationId"));
				List<Map<String, String>> day = periods(table.get("LocationId"), weekDay(req.get("Date")));
				List<Map<String, String>> user = new ArrayList<Map<String, String>>();
				if (!slots.isEmpty()) {
					Map<String, String> u = new LinkedHashMap<String, String>();
					u.put("Interval", settings == null ? "" : settings.get("Interval"));
					u.put("ProviderStartTime", day.get(0).get("FromHour"));
					u.put("ProviderEndTime", day.get(day.size() - 1).get("FromHour"));
					user.add(u);
				}
				return Reply.xml(Reply.list("CompanyTimeList", "CompanyTime", slots) + Reply.list("UserList", "User", user));
			});
		}
	}

	/** The action registered so far under this name (another part's), or one answering an empty reply. */
	static StubService.Action previous(StubService s, String name) {
		StubService.Action a = s.action(name);
		return a != null ? a : NONE;
	}

	private static final StubService.Action NONE = req -> Reply.xml("");

	/** Stores a reservation; a table already held at that date and time is refused. */
	private Reply reserve(Request req) {
		Map<String, String> r = req.record("RestaurantTableReservations");
		if (store.find("I_tables", "TableId", r.get("TableId")) == null) {
			return Reply.status(400, "No such table");
		}
		if (held(r.get("TableId"), r.get("Date"), r.get("StartTime"))) {
			return Reply.status(409, "Table already reserved at that time");
		}
		store.insert("I_reservations", "ReservationId", r);
		return Reply.ok();
	}

	/** The location's periods on that week day that no reservation holds for the table and date, in time order. */
	private List<Map<String, String>> free(String locationId, String tableId, String date, String weekDay) {
		List<Map<String, String>> free = new ArrayList<Map<String, String>>();
		if (store.find("I_tables", "TableId", tableId) == null) {
			return free;
		}
		for (Map<String, String> p : periods(locationId, weekDay)) {
			if (!held(tableId, date, p.get("FromHour"))) {
				free.add(p);
			}
		}
		return free;
	}

	private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("h:mm a", Locale.US);

	/** The location's periods on that week day, free or reserved, in time order. */
	private List<Map<String, String>> periods(String locationId, String weekDay) {
		List<Map<String, String>> day = new ArrayList<Map<String, String>>();
		for (Map<String, String> p : store.where("I_periods", "LocationId", locationId)) {
			if (p.get("WeekDay").equalsIgnoreCase(weekDay)) {
				day.add(p);
			}
		}
		day.sort(Comparator.comparing(p -> LocalTime.parse(p.get("FromHour").trim(), HOUR)));
		return day;
	}

	private boolean held(String tableId, String date, String startTime) {
		for (Map<String, String> r : store.where("I_reservations", "TableId", tableId)) {
			if (date.equals(r.get("Date")) && startTime.trim().equalsIgnoreCase(r.get("StartTime").trim())) {
				return true;
			}
		}
		return false;
	}

	private List<String> openDays(String locationId) {
		Set<String> days = new LinkedHashSet<String>();
		for (Map<String, String> p : store.where("I_periods", "LocationId", locationId)) {
			days.add(p.get("WeekDay"));
		}
		return new ArrayList<String>(days);
	}

	/** The week day name of a yyyy-MM-dd date, or "" when it does not parse. */
	private static String weekDay(String date) {
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.trim()));
			return DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
		} catch (java.text.ParseException e) {
			return "";
		}
	}
}
