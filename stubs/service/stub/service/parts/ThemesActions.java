package stub.service.parts;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stub.service.Reply;
import stub.service.Store;
import stub.service.StubService;

/**
 * Part B (home themes present): the company's address by its name (seed table "companies") and a
 * location's address, phone and email by its id (part A's "appLocations"), for the themes'
 * directions and the contact page.
 */
public class ThemesActions implements StubService.Actions {

	static final List<String> ADDRESS = Arrays.asList("Line1", "City", "State", "Zip");

	@Override
	public void register(StubService s) {
		Store store = s.store;
		s.action("Getcompanynamedetail", req -> {
			Map<String, String> company = store.find("companies", "CompanyName", req.get("CompanyName"));
			return Reply.xml(Reply.list("Getcompanynamedetails", "CompanyDetail",
					company == null ? List.of() : List.of(company), ADDRESS));
		});
		s.action("GetLocationAddressByLocationId", req -> {
			Map<String, String> location = store.find("appLocations", "LocationId", req.get("LocationId"));
			return Reply.xml(Reply.list("AppLocationsList", "AppLocations",
					location == null ? List.of() : List.of(location),
					Arrays.asList("Line1", "City", "State", "Zip", "ContactNumber1", "ContactEmail")));
		});
	}
}
