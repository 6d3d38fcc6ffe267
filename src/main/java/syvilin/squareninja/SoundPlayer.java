package syvilin.squareninja;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound. runAudioAction: 1 play from the start, 2 mute (pause), 3 unmute (resume what
 * 2 paused), 4 stop and release. The player is made on the first play.
 */
public class SoundPlayer 
{
	private MediaPlayer player=null;
	private int resId;
	private boolean loop, muted=false;
	
	public SoundPlayer(int resId, boolean loop)
	{
		this.resId=resId;
		this.loop=loop;
	}
	
	public void runAudioAction(int action, Context ct)
	{
		switch(action)
		{
		case 1:
			if(player==null)
				player=MediaPlayer.create(ct, resId);
			// create gives null when the sound cannot be read; the game goes on silent
			if(player!=null)
			{
				player.setLooping(loop);
				player.seekTo(0);
				player.start();
				muted=false;
			}
			break;
		case 2:
			if(player!=null && player.isPlaying())
			{
				player.pause();
				muted=true;
			}
			break;
		case 3:
			if(player!=null && muted)
			{
				player.start();
				muted=false;
			}
			break;
		case 4:
			if(player!=null)
			{
				player.release();
				player=null;
			}
			muted=false;
			break;
		}
	}
}
