/*
 * Retrofit interface whose getData requests mainText.php relative to the client's base URL.
 */
package app.support;

import com.evneno.challenge.MainText;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MainTextService {
    @GET("mainText.php")
    Call<List<MainText>> getData();
}
