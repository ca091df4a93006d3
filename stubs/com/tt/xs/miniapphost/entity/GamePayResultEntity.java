package com.tt.xs.miniapphost.entity;

/**
 * Stand-in for the mini-app SDK's (tt.xs) game payment result that the host hands back from a pay
 * screen's result; a new one holds no payment (unpaid).
 */
public class GamePayResultEntity {
}
