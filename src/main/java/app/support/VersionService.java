/*
 * Retrofit interface whose getData requests version.php, returning Version entries.
 */
package app.support;

import com.evneno.challenge.Version;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface VersionService {
    @GET("version.php")
    Call<List<Version>> getData();
}
