package renvodor.com.constant;

/**
 * EventBus相关
 *
 */
public interface EventBusTagConfig {
}
