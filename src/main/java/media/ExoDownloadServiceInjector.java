package media;

import com.elnetec.domain.feature.playback.exo.download.ExoDownloadService;

/**
 * ExoDownloadServiceBase casts its generated component to this type to inject ExoDownloadService.
 */
public interface ExoDownloadServiceInjector {
  void inject(ExoDownloadService exoDownloadService);
}
