package cn.telvebex.gamecommunity.response;

/**
 * Reply to ending or deleting a challenge: only status and message.
 */
public class DeleteChallengerResponse extends Response {
}
