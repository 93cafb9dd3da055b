/*
 * Static entry points for the feature repositories. Each getter passes its repository class to
 * RepositoryManager.getInstance and returns the result unchanged, so callers never touch
 * RepositoryManager directly. The class holds no state of its own.
 */
package renvodor.com.http;

import renvodor.dradetix.baseproject.http.repository.RepositoryManager;
import renvodor.com.http.repository.AccountRepository;
import renvodor.com.http.repository.CertificationRepository;
import renvodor.com.http.repository.InfoRepository;
import renvodor.com.http.repository.OtcRepository;
import renvodor.com.http.repository.PlantRepository;
import renvodor.com.http.repository.ShopRepository;
import renvodor.com.http.repository.SystemRepository;
import renvodor.com.http.repository.TaskRepository;

public class HttpRepository {

    /**
     * Whether repeated calls return the same object depends entirely on
     * RepositoryManager.getInstance. This getter adds no caching of its own.
     */
    public static SystemRepository getSystemRepository() {
        return RepositoryManager.getInstance(SystemRepository.class);
    }

    public static AccountRepository getAccountRepository() {
        return RepositoryManager.getInstance(AccountRepository.class);
    }

    public static CertificationRepository getCertificationRepository() {
        return RepositoryManager.getInstance(CertificationRepository.class);
    }

    public static TaskRepository getTaskRepository() {
        return RepositoryManager.getInstance(TaskRepository.class);
    }

    public static OtcRepository getOtcRepository() {
        return RepositoryManager.getInstance(OtcRepository.class);
    }

    public static ShopRepository getShopRepository() {
        return RepositoryManager.getInstance(ShopRepository.class);
    }

    public static PlantRepository getPlantRepository() {
        return RepositoryManager.getInstance(PlantRepository.class);
    }

    public static InfoRepository getInfoRepository() {
        return RepositoryManager.getInstance(InfoRepository.class);
    }

}
