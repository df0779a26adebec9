-- Schema of the user database the mod reads (RLMNetUtils). Safe to run again.
CREATE DATABASE IF NOT EXISTS moc_users;

CREATE TABLE IF NOT EXISTS moc_users.rlm_users (
    uuid VARCHAR(36) NOT NULL PRIMARY KEY,
    mc_name VARCHAR(16)
);

CREATE USER IF NOT EXISTS '<db_user>'@'localhost' IDENTIFIED BY '<db_password>';
CREATE USER IF NOT EXISTS '<db_user>'@'127.0.0.1' IDENTIFIED BY '<db_password>';
GRANT SELECT, INSERT ON moc_users.* TO '<db_user>'@'localhost';
GRANT SELECT, INSERT ON moc_users.* TO '<db_user>'@'127.0.0.1';
FLUSH PRIVILEGES;
