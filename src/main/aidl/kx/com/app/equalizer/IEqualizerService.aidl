package kx.com.app.equalizer;

interface IEqualizerService {
	void setVolume(int volume);
	int getMaxVolume();
	int getCurrentVolume();
	int get_minEQLevel();
	int get_maxEQLevel();
	int getBandLevel(int band);
	void setBandLevel(int band, int level);
	void setBassLevel(int level);
	int getBassLevel();
	void setVirtualizer(int virtualizer);
	int getVirtualizer();
	boolean getIsEqOn();
	void setEqualizer(boolean is_on);
	void updatenotification(boolean flag);
}
