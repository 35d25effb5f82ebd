/*
 * Posts to sharing/sharing_menu_list with no request parameters and passes the parsed ClientMenu
 * list to a ClientMenuListener.
 */
package cn.telvebex.gamecommunity.api2;

import java.util.List;

import cn.telvebex.gamecommunity.request.BaseRequest;
import cn.telvebex.gamecommunity.response.ClientMenuListResponse;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.ResourceUtil;

class ClientMenuListRequest extends BaseRequest
{

    private final ClientMenuListener listener;

    ClientMenuListRequest( ClientMenuListener listener )
    {
        // Only the listener is stored; the superclass is built through its no-argument
        // constructor.
        this.listener = listener;
    }

    @Override
    public String getPath()
    {
        return buildUrl( "sharing/sharing_menu_list" );
    }

    @Override
    public String getMethod()
    {
        return "POST";
    }

    @Override
    public void onSuccess( Object obj )
    {
        if ( listener != null )
        {
            try
            {
                ClientMenuListResponse response = (ClientMenuListResponse)obj;
                List<ClientMenu> clientMenus = response.getClientMenus();
                listener.onLoaded( clientMenus );
            }
            catch ( Exception e )
            {
                // The exception is dropped without a stack trace, and the localized message goes
                // through the onFailure below.
                onFailure( CommunitySdk.getString2( ResourceUtil.getStringId( "gc_unexpected_response_format" ) ) );
            }
        }
    }

    @Override
    public void onFailure( String message )
    {
        // Unlike the other requests here, base failure handling always runs first, and the
        // listener, when present, is told afterwards as well.
        super.onFailure( message );
        if ( listener != null )
        {
            listener.onMessage( message );
        }
    }

    @Override
    public boolean isSecure()
    {
        return true;
    }
}
