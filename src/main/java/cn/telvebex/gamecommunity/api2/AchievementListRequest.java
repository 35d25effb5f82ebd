/*
 * Loads the achievement list with a secure GET to the achievements path built by buildUrl, and
 * hands the parsed list to an AchievementCallback. A success without a callback does nothing. A
 * failure without a callback falls back to the base class handling. With a callback, every failure
 * reaches only onMessage, including a response that cannot be read.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.request.RequestParams;
import cn.telvebex.gamecommunity.response.AchievementListResponse;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class AchievementListRequest extends BaseRequest
{

    private final AchievementCallback listener;

    AchievementListRequest( RequestParams params, AchievementCallback listener )
    {
        super( params );
        this.listener = listener;
    }

    @Override
    public String getPath()
    {
        return buildUrl( "achievements" );
    }

    @Override
    public String getMethod()
    {
        return "GET";
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public void onSuccess( Object obj )
    {
        if ( listener != null )
        {
            try
            {
                // A response of another type, or an exception from the getter or from the
                // callback, is caught below and reported as an unexpected format.
                AchievementListResponse achievementListResponse = (AchievementListResponse)obj;
                java.util.List<Achievement> achievements = achievementListResponse.getAchievements();
                listener.onLoaded( achievements );
            }
            catch ( Exception e )
            {
                e.printStackTrace();
                onFailure( CommunitySdk.getString2( ResourceUtil.getStringId( "gc_unexpected_response_format" ) ) );
            }
        }
    }

    @Override
    public void onFailure( String message )
    {
        if ( listener != null )
        {
            listener.onMessage( message );
        }
        else
        {
            super.onFailure( message );
        }
    }

    @Override
    public boolean isSecure()
    {
        return true;
    }
}
