package app.support;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one shared Retrofit instance.
 */
public abstract class RetrofitClient {

    public static Retrofit retrofit = null;

    public static Retrofit getRetrofit()
    {
        // Built on the first call and reused afterwards, with Gson converting request and response
        // bodies.
        if (retrofit == null)
        {
            retrofit = new Retrofit.Builder()
                    // The server.url setting points the app at another server, such as the stand-in
                    // under stubs/server.
                    .baseUrl(System.getProperty("server.url", "http://db.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }

}
