/*
 * Retrofit interface whose getData requests top.php, returning TopUsers entries.
 */
package app.support;

import com.evneno.challenge.TopUsers;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface TopUsersService {
    @GET("top.php")
    Call<List<TopUsers>> getData();
}
